package co.braterix.user.persistence.facebook

import app.data.facebook.FacebookUserEntity
import app.userdata.UserEntity

/**
 * The user's Facebook friends who can still be invited (tables users + facebook_users).
 * Implemented by app.data.facebook.UserDao.
 */
interface FacebookFriendDao {

    /** Replaces the stored Facebook friends with [users] in one transaction. */
    suspend fun insertOrUpdate(users: List<UserEntity>)

    suspend fun upsertUsers(users: List<UserEntity>)

    suspend fun insert(entities: List<FacebookUserEntity>)

    suspend fun clearAll()

    /** An invited friend leaves the list of friends to invite. */
    suspend fun markInvited(userId: String)
}
