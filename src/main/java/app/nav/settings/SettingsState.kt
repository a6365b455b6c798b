/*
 * Holds the settings screen's display values. The public constructor takes the version name first
 * and moves it to the last field.
 */
package app.nav.settings

data class SettingsState private constructor(
    val progressVisible: Boolean,
    val showAds: Boolean,
    val soundsEnabled: Boolean,
    val versionName: String,
) {
    constructor(versionName: String, progressVisible: Boolean, showAds: Boolean, soundsEnabled: Boolean) :
        this(progressVisible, showAds, soundsEnabled, versionName)
}
