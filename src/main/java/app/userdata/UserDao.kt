package app.userdata

/**
 * Single users (table users). Implemented by UserDaoImpl.
 */
interface UserDao {

    suspend fun upsert(user: UserEntity)
}
