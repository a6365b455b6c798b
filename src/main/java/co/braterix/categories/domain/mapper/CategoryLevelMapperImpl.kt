/*
 * Implements the category level conversions by building a default-filled object and copying fields
 * into it only when the input is non-null. A null input therefore yields that default object
 * rather than an error.
 */
package co.braterix.categories.domain.mapper

import app.categories.CategoryLevelEntity
import categories.CategoryLevel
import co.braterix.categories.network.dto.CategoryLevelResponse

class CategoryLevelMapperImpl : CategoryLevelMapper {
    /**
     * categoryId is never copied from the response, so the entity keeps the constructor's value
     * for it, and for every field when the response is null.
     */
    override fun mapResponseToEntity(categoryLevelResponse: CategoryLevelResponse?) =
        CategoryLevelEntity("", 0, 0.0f, 0, 0).apply {
            if (categoryLevelResponse != null) {
                level = categoryLevelResponse.level
                levelProgress = categoryLevelResponse.levelProgress
                pointsGathered = categoryLevelResponse.pointsGathered
                pointsToLevelUp = categoryLevelResponse.pointsToLevelUp
            }
        }

    override fun mapEntityToDomain(categoryLevelEntity: CategoryLevelEntity?) = CategoryLevel().apply {
        if (categoryLevelEntity != null) {
            // A null categoryId leaves CategoryLevel's own default id in place instead of
            // overwriting it.
            categoryLevelEntity.categoryId?.let { categoryId = it }
            level = categoryLevelEntity.level
            levelProgress = categoryLevelEntity.levelProgress
            pointsGathered = categoryLevelEntity.pointsGathered
            pointsToLevelUp = categoryLevelEntity.pointsToLevelUp
        }
    }
}
