/*
 * Builds a SettingsPrefs protobuf message that starts from the shared default instance and takes
 * the sounds flag through setSoundsEnabled.
 */
package settings;

import co.braterix.user.persistence.user.settings.SettingsPrefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link SettingsPrefs} objects.
 */
public final class SettingsPrefsBuilder extends GeneratedMessageLite.Builder<SettingsPrefs, SettingsPrefsBuilder>
    implements MessageLiteOrBuilder {

    public SettingsPrefsBuilder() {
        super(SettingsPrefs.getSharedInstance());
    }

    public final SettingsPrefsBuilder setSoundsEnabled(boolean enabled) {
        // Copies the shared instance before the first write.
        copyOnWrite();
        // The flag is written into the builder's own copy, held in instance, and the builder is
        // returned so calls can be chained.
        SettingsPrefs.assignSoundsEnabled(instance, enabled);
        return this;
    }
}
