package app.userdata;

import co.braterix.user.persistence.user.UserType;

import com.google.protobuf.q3_2;

/**
 * Accepts a number only when UserType.forNumber returns a constant for it.
 */
public final class UserTypeVerifier implements q3_2 {
    public static final UserTypeVerifier INSTANCE = new UserTypeVerifier();

    @Override // com.google.protobuf.q3_2
    public final boolean isInRange(int number) {
        return UserType.forNumber(number) != null;
    }
}
