/*
 * Builds a DiagnosticEventsConfiguration from fixed values. None of the setters takes an argument;
 * each calls copyOnWrite and writes one hard-coded constant. Calling all four gives enabled true,
 * max batch interval 30000, max batch size 10 and ttm disabled. Any setter that is skipped leaves
 * its field at the default instance's value.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public DiagnosticEventsConfigBuilder() {
        super(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
    }

    public final void setEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setEnabled(true);
    }

    public final void setMaxBatchIntervalMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchIntervalMs(30000);
    }

    public final void setMaxBatchSize2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchSize(10);
    }

    /**
     * Writes false explicitly, so this call can only turn the flag off, never on.
     */
    public final void setTtmEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setTtmEnabled(false);
    }
}
