/*
 * Fetches the current user's level for one category from the API, maps it to a local entity and
 * upserts it into the DAO.
 */
package co.braterix.categories.domain.usecase.level

import app.categories.api.CategoryApi
import app.categories.CategoryLevelDao
import co.braterix.categories.domain.mapper.CategoryLevelMapper
import co.braterix.user.persistence.user.UserPersistence

class DownloadCategoryLevel(
        private val api: CategoryApi,
        private val persistence: UserPersistence,
        private val dao: CategoryLevelDao,
        private val mapper: CategoryLevelMapper) {

    suspend operator fun invoke(categoryId: String) {
        // The level is requested per user, so the stored user id is read before the network call.
        val userId = persistence.getUserId()
        val response = api.getCategoryLevel(userId, categoryId)
        val level = mapper.mapResponseToEntity(response)
        // The copy sets the entity's categoryId to the requested id, whatever the mapper filled
        // in, so the row is stored under the category that was asked for.
        dao.upsert(level.copy(categoryId = categoryId))
    }
}
