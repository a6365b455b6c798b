/*
 * Lets collectors of statistics models collect flows of statistics entities. Each emit maps the
 * incoming value through CategoryStatisticsMapper and forwards the result to the wrapped
 * collector. One class handles single nullable values and the other handles lists.
 */
package app.categories.stats

import co.braterix.categories.domain.mapper.CategoryStatisticsMapper
import app.categorystats.dao.CategoryStatisticsEntity
import kotlinx.coroutines.flow.FlowCollector
import model.CategoryStatisticsModel

class StatisticsFlowMapper(
    private val mapToModel: FlowCollector<CategoryStatisticsModel?>,
    private val categoryStatsultEntityMapper: CategoryStatisticsMapper
) : FlowCollector<CategoryStatisticsEntity?> {

    /**
     * A null entity still goes to the mapper, and whatever it returns is forwarded, including
     * null.
     */
    override suspend fun emit(value: CategoryStatisticsEntity?) {
        mapToModel.emit(categoryStatsultEntityMapper.mapEntityToDomain(value))
    }
}

class StatisticsListFlowMapper(
    private val mapToModel: FlowCollector<List<CategoryStatisticsModel>>,
    private val categoryStatsultEntityMapper: CategoryStatisticsMapper
) : FlowCollector<List<CategoryStatisticsEntity>> {

    override suspend fun emit(value: List<CategoryStatisticsEntity>) {
        mapToModel.emit(categoryStatsultEntityMapper.mapEntitiesToDomains(value))
    }
}
