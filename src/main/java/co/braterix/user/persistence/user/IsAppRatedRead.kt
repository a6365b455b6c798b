/*
 * Returns appRated from the first appRatingCache emission, or null when none arrives.
 */
package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun UserPersistence.isAppRatedRead(): Boolean? =
    appRatingCache.data.map { prefs -> prefs.appRated }.firstOrNull()
