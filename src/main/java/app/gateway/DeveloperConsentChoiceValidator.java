/*
 * Range check for DeveloperConsentChoice numbers: isInRange is true only when forNumber maps the
 * number to a constant, so an unmapped number gives false.
 */
package app.gateway;

import com.google.protobuf.q3_2;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentChoice;

public final class DeveloperConsentChoiceValidator implements q3_2 {
    public static final DeveloperConsentChoiceValidator INSTANCE = new DeveloperConsentChoiceValidator();

    @Override
    public final boolean isInRange(int i) {
        return DeveloperConsentOuterClass$DeveloperConsentChoice.forNumber(i) != null;
    }
}
