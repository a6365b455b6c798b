/*
 * Downloads one user's statistics for a category, maps them to a single entity and upserts it
 * under the category id.
 */
package co.braterix.categories.domain.usecase.statistics

import app.categories.api.CategoryApi
import app.categorystats.dao.CategoryStatisticsDao
import co.braterix.categories.domain.mapper.CategoryStatisticsMapper

class DownloadCategoryStats(
        private val api: CategoryApi,
        private val dao: CategoryStatisticsDao,
        private val mapper: CategoryStatisticsMapper) {

    /**
     * The caller supplies userId, whereas DownloadCategoryLevel reads it from UserPersistence.
     */
    suspend operator fun invoke(categoryId: String, userId: String) {
        val response = api.getCategoryStatistics(categoryId, userId)
        val model = mapper.mapResponseToEntity(response)
        dao.upsert(categoryId, model)
    }
}
