/*
 * Saves users to FriendDao, optionally clearing it first, then inserts one FriendEntity per user
 * id.
 */
@file:JvmName("FriendDaoKt")

package co.braterix.user.persistence.friend

import app.userdata.UserEntity
import friend.FriendDao
import friend.FriendEntity

suspend fun FriendDao.clearAllAndInsert(
    isRefresh: Boolean, // when true, existing data is cleared first
    users: List<UserEntity>
) {
    if (isRefresh) this.clearAll()
    this.upsertUsers(users)
    // Ids keep the order and duplicates of users.
    val userIds = users.map { it.id }
    val entities = userIds.map { FriendEntity(userId = it) }
    this.insert(entities)
}
