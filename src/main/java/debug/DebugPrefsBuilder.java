package debug;

import co.braterix.debug.persistence.DebugPrefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link DebugPrefs} objects.
 */
public final class DebugPrefsBuilder extends GeneratedMessageLite.Builder<DebugPrefs, DebugPrefsBuilder>
        implements MessageLiteOrBuilder {

    public DebugPrefsBuilder() {
        // The builder starts from the shared default instance.
        super(DebugPrefs.defaultInstance());
    }

    public DebugPrefsBuilder setApiUrl(String value) {
        // copyOnWrite must come before the write so the shared default instance is not changed.
        copyOnWrite();
        DebugPrefs.applyApiUrl(instance, value);
        return this;
    }

    public DebugPrefsBuilder setWebsocketUrl(String value) {
        copyOnWrite();
        DebugPrefs.applyWebsocketUrl(instance, value);
        return this;
    }
}
