/*
 * Returns toUser of the first value userCache emits, or null if none.
 */
package co.braterix.user.persistence.user

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.userdata.UserCache

internal suspend fun UserPersistence.getUserRead(): UserCache? =
    userCache.data.map { toUser(it) }.firstOrNull()
