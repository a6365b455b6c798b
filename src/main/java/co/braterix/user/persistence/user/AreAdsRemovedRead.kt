package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Ads count as removed once the `showAds` flag has been cleared.
internal suspend fun UserPersistence.areAdsRemovedRead(): Boolean? =
    userCache.data.map { prefs -> !prefs.showAds }.firstOrNull()
