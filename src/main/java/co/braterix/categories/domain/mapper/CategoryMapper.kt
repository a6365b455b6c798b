/*
 * Declares conversions from a category network response to a stored entity, and from stored
 * entities, singly or as a list, to domain Category objects.
 */
package co.braterix.categories.domain.mapper

import app.category.store.CategoryEntity
import co.braterix.categories.domain.model.Category
import co.braterix.categories.network.dto.CategoryResponse

interface CategoryMapper {
    fun mapResponseToEntity(categoryResponse: CategoryResponse): CategoryEntity

    fun mapEntityToDomain(entity: CategoryEntity): Category

    fun mapEntitiesToDomains(entities: List<CategoryEntity>): List<Category>

}
