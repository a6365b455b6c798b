@file:JvmName("FacebookFriendDaoKt")

package co.braterix.user.persistence.facebook

import app.data.facebook.FacebookUserEntity
import app.userdata.UserEntity

suspend fun FacebookFriendDao.clearAllAndInsert(
    users: List<UserEntity>
) {
    /**
     * Clears old data, then inserts the users and a Facebook friend entry for each of them.
     */
    this.clearAll()
    // Users go in first; each friend entry below holds only a user's id.
    this.upsertUsers(users)
    val userIds = users.map { it.id }
    val entities = userIds.map { FacebookUserEntity(userId = it) }
    this.insert(entities)
}
