/*
 * Declares conversions for category statistics, each in single-item and list forms. Responses map
 * only to stored entities, and entities map only to domain objects; no conversion runs the other
 * way.
 */
package co.braterix.categories.domain.mapper

import app.categorystats.dao.CategoryStatisticsEntity
import categories.CategoryStatistics
import co.braterix.categories.network.dto.CategoryStatisticsResponse

interface CategoryStatisticsMapper {
    fun mapResponseToEntity(categoryStatisticsResponse: CategoryStatisticsResponse): CategoryStatisticsEntity

    fun mapEntityToDomain(entity: CategoryStatisticsEntity): CategoryStatistics

    fun mapResponsesToEntities(categoryStatisticsResponses: List<CategoryStatisticsResponse>): List<CategoryStatisticsEntity>

    fun mapEntitiesToDomains(entities: List<CategoryStatisticsEntity>): List<CategoryStatistics>

}
