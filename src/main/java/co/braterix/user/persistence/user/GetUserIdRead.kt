package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// The user id is stored in the `id` field (see saveProfileUpdate).
internal suspend fun UserPersistence.getUserIdRead(): String? =
    userCache.data.map { prefs -> prefs.id }.firstOrNull()
