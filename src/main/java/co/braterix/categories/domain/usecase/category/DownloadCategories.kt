/*
 * Fetches the category list from the API, maps each response to an entity and inserts them all
 * through the DAO.
 */
package co.braterix.categories.domain.usecase.category

import androidx.room.withTransaction
import app.categories.api.CategoryApi
import app.category.store.CategoryDao
import co.braterix.categories.domain.mapper.CategoryMapper

class DownloadCategories(
    private val api: CategoryApi,
    private val dao: CategoryDao,
    private val mapper: CategoryMapper
) {

    suspend operator fun invoke() {
        val categoryResponse = api.getCategories()
        val categoryEntities = categoryResponse.map {
            mapper.mapResponseToEntity(it)
        }
        dao.apply {
            // The inserts run in a single Room transaction, so an exception partway through rolls
            // back the whole batch instead of leaving part of it written.
            database.withTransaction {
                insertCategories(categoryEntities)
            }
        }
        return
    }
}
