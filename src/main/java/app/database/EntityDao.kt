package app.database

/**
 * Game statistics per user (table users_stats). Implemented by UpsertDaoImpl.
 */
interface EntityDao {

    /** Stores [stats] under [userId]; the id set in the entity itself is not used. */
    suspend fun upsertCategoryStats(userId: String?, stats: UserStatsEntity)
}
