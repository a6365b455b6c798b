/*
 * Converts a nullable category level network response into a stored entity, and a nullable stored
 * entity into a domain level model.
 */
package co.braterix.categories.domain.mapper

import app.categories.CategoryLevelEntity
import categories.CategoryLevel
import co.braterix.categories.network.dto.CategoryLevelResponse

interface CategoryLevelMapper {
    fun mapResponseToEntity(categoryLevelResponse: CategoryLevelResponse?): CategoryLevelEntity
    fun mapEntityToDomain(categoryLevelEntity: CategoryLevelEntity?): CategoryLevel
}
