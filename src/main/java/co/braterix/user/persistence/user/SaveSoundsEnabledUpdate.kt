/*
 * Copies these settings prefs through the builder, replacing only soundsEnabled.
 */
package co.braterix.user.persistence.user

import co.braterix.user.persistence.user.settings.SettingsPrefs

internal fun SettingsPrefs.saveSoundsEnabledUpdate(enabled: Boolean): SettingsPrefs =
    toBuilder().setSoundsEnabled(enabled).build()
