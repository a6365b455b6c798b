/*
 * Builds a RequestRetryPolicy from fixed constants. None of the six setters takes an argument;
 * each calls copyOnWrite and writes one hard-coded value. Calling all of them always gives the
 * same policy, and a setter that is skipped leaves its field at the default instance's value.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RequestRetryPolicyBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public RequestRetryPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE);
    }

    public final void setMaxDuration2() {
        // Writes 20000 regardless of context, since there is no parameter to supply another value.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(20000);
    }

    public final void setRetryJitterPct2() {
        // Written as the float 0.1f, unlike the int constants the other setters write.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryMaxInterval2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryMaxInterval(1000);
    }

    public final void setRetryScalingFactor2() {
        // Written as the float 2.0f; retry wait base is set to 500 and max interval to 1000 by
        // their own setters.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryScalingFactor(2.0f);
    }

    public final void setRetryWaitBase2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(500);
    }

    public final void setShouldStoreLocally2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
