package co.braterix.user.persistence.friend.search

import app.data.SearchUserEntity
import app.userdata.UserEntity
import co.braterix.user.UserType

/**
 * Results of the user search (tables users + search_users). Implemented by app.data.UserDao2.
 */
interface SearchUserDao {

    suspend fun getSearchUsersCount(): Int

    /** Stores a page of results in one transaction; [isRefresh] clears the old ones first. */
    suspend fun insertSearchUsers(isRefresh: Boolean, users: List<UserEntity>)

    suspend fun upsertUsers(users: List<UserEntity>)

    suspend fun insert(entities: List<SearchUserEntity>)

    suspend fun clearAll()

    suspend fun updateUserType(type: UserType, userId: String)
}
