package friend

import app.userdata.UserEntity

/**
 * The user's friends (tables users + friends). Implemented by FriendDao2.
 */
interface FriendDao {

    suspend fun getCount(): Int

    /** Stores a page of friends in one transaction; [isRefresh] clears the old ones first. */
    suspend fun insertOrUpdate(isRefresh: Boolean, users: List<UserEntity>)

    suspend fun upsertUsers(users: List<UserEntity>)

    suspend fun insert(entities: List<FriendEntity>)

    suspend fun clearAll()

    suspend fun delete(userId: String)
}
