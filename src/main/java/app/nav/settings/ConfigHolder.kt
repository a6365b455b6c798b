package app.nav.settings

import app.di.AuthManager
import app.userdata.UserCache

/**
 * Holds an AuthManager instance and exposes it as config.
 */
class ConfigHolder(val config: AuthManager) {

    /** The settings screen's state: the version, the logging-out progress, the ads row and the sounds switch. */
    fun create(user: UserCache, soundsEnabled: Boolean, loggingOut: Boolean): SettingsState =
        SettingsState(config.versionName, loggingOut, user.showAds, soundsEnabled)
}
