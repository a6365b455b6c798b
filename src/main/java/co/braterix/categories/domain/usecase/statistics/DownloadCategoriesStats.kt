/*
 * Downloads statistics for a category, maps the whole list to entities and upserts them locally
 * under that category id.
 */
package co.braterix.categories.domain.usecase.statistics

import app.categories.api.CategoryApi
import app.categorystats.dao.CategoryStatisticsDao
import co.braterix.categories.domain.mapper.CategoryStatisticsMapper

class DownloadCategoriesStats(
        private val api: CategoryApi,
        private val dao: CategoryStatisticsDao,
        private val mapper: CategoryStatisticsMapper) {

    suspend operator fun invoke(categoryId: String) {

        // No user id is sent here, unlike DownloadCategoryStats.
        val response = api.getCategoriesStats(categoryId)
        val model = mapper.mapResponsesToEntities(response.statistics)

        // The category id is passed alongside the entities rather than taken from them.
        dao.upsert(categoryId, model)
    }
}
