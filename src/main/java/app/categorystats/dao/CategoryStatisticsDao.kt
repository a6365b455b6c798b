package app.categorystats.dao

/**
 * Writes the category_statistics table, where each row belongs to one user.
 */
interface CategoryStatisticsDao {

    suspend fun clearAllByUserId(userId: String)

    /**
     * Stores [statistics] under [userId], whatever user id the entity itself holds.
     */
    suspend fun insertForUser(userId: String, statistics: CategoryStatisticsEntity)

    /**
     * Replaces all statistics of [userId] with [statistics].
     */
    suspend fun upsert(userId: String, statistics: List<CategoryStatisticsEntity>)

    /**
     * Stores one category's [statistics] under [userId].
     */
    suspend fun upsert(userId: String, statistics: CategoryStatisticsEntity)
}
