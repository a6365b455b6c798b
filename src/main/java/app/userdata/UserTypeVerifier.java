/*
 * Protobuf enum verifier: a number is in range exactly when UserType.forNumber finds a constant
 * for it.
 */
package app.userdata;

import co.braterix.user.persistence.user.UserType;

import com.google.protobuf.Internal;

public final class UserTypeVerifier implements Internal.EnumVerifier {
    public static final UserTypeVerifier INSTANCE = new UserTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        return UserType.forNumber(number) != null;
    }
}
