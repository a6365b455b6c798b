/*
 * Tells protobuf parsing whether a wire number names a known developer consent type; it is true
 * exactly when forNumber returns a constant.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentType;

public final class DeveloperConsentTypeVerifier implements Internal$EnumVerifier {
    public static final DeveloperConsentTypeVerifier INSTANCE = new DeveloperConsentTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return DeveloperConsentOuterClass$DeveloperConsentType.forNumber(i) != null;
    }
}
