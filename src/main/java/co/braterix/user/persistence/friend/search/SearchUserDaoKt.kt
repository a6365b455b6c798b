/*
 * Saves users to SearchUserDao, clearing it first only on refresh, then inserts one
 * SearchUserEntity per user id.
 */
@file:JvmName("SearchUserDaoKt")

package co.braterix.user.persistence.friend.search

import app.data.SearchUserEntity
import app.userdata.UserEntity

suspend fun SearchUserDao.clearAllAndInsert(
    isRefresh: Boolean, // when true, existing data is cleared first
    users: List<UserEntity>
) {
    // With an empty list, a refresh only clears.
    if (isRefresh)  this.clearAll()
    this.upsertUsers(users)
    val userIds = users.map { it.id }
    val entities = userIds.map { SearchUserEntity(userId = it) }
    this.insert(entities)
}
