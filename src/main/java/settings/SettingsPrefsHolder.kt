/*
 * Exposes the settings DataStore as a Context extension backed by the settings_prefs file.
 */
package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import co.braterix.user.persistence.user.settings.SettingsPrefs

internal object SettingsPrefsHolder {
    /**
     * The dataStore delegate gives one shared instance, using SettingsPrefsSerializer for bytes.
     */
    val Context.settingsPrefs: DataStore<SettingsPrefs> by dataStore(
        fileName = "settings_prefs",
        serializer = SettingsPrefsSerializer
    )
}
