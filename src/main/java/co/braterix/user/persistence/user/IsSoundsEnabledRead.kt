/*
 * Returns soundsEnabled from the first settingsCache emission, or null when none arrives.
 */
package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun UserPersistence.isSoundsEnabledRead(): Boolean? =
    settingsCache.data.map { prefs -> prefs.soundsEnabled }.firstOrNull()
