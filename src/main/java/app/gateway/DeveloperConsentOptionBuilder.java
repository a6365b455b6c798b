/*
 * Builds one developer consent option holding a type, a custom type name and a consent choice.
 * Setters copy the message before writing so built messages stay unchanged, while getType reads
 * the current value without copying.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentChoice;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentType;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite$Builder implements DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsentOption.DEFAULT_INSTANCE);
    }

    /**
     * Reading needs no copy, so this returns whatever the latest setType stored, or the default
     * instance's type if setType was never called.
     */
    public final DeveloperConsentOuterClass$DeveloperConsentType getType() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).getType();
    }

    public final void setCustomType(String str) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setCustomType(str);
    }

    public final void setType(DeveloperConsentOuterClass$DeveloperConsentType type) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setType(type);
    }

    public final void setValue(DeveloperConsentOuterClass$DeveloperConsentChoice choice) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setValue(choice);
    }
}
