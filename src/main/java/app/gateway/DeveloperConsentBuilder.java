/*
 * Builder for a DeveloperConsent message that appends option values and exposes the current
 * options read-only.
 */
package app.gateway;

import com.google.protobuf.f5_2;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends com.google.protobuf.y2_2 implements f5_2 {
    public DeveloperConsentBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of values after any existing options; the Iterable is raw, so the
     * compiler does not check element types.
     */
    public final void addAllOptions2(Iterable values) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) this.instance).addAllOptions(values);
    }

    /**
     * Wraps the message's list in an unmodifiable view, so callers cannot change the options
     * through the returned list.
     */
    public final List getOptionsList() {
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) this.instance).getOptionsList());
    }
}
