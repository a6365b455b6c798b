/*
 * Replaces one user's statistics by deleting that user's rows, then inserting each entity
 * separately under the same user ID.
 */
package co.braterix.categories.persistence.category.statistics

import app.categorystats.dao.CategoryStatisticsDao
import app.categorystats.dao.CategoryStatisticsEntity

object CategoryStatisticsDaoDefaults {

    @JvmStatic
    suspend fun CategoryStatisticsDao.clearAllByUserIdAndInsert(
        userId: String,
        statistics: List<CategoryStatisticsEntity>
    ) {
        // Clearing comes first, so an empty list leaves the user with no statistics.
        clearAllByUserId(userId)
        // Each entry is written through its own transactional DAO call
        statistics.forEach {
            insertForUser(userId, it)
        }
    }
}
