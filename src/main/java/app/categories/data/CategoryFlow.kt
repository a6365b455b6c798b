package app.categories.data

import co.braterix.categories.domain.mapper.CategoryMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps what [source] emits to domain categories through [CategoryFlowMapper]: mode 0 expects one
 * entity per emission, any other mode a list of them.
 */
class CategoryFlow(
    private val source: Flow<Any?>,
    private val mapper: CategoryMapper,
    private val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CategoryFlowMapper(collector, mapper, mode))
    }
}
