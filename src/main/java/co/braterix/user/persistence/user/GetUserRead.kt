package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Takes only the first emission; null means the flow completed without emitting.
 */
internal suspend fun UserPersistence.getUserRead(): User? =
    userCache.data.map { toUser(it) }.firstOrNull()
