/*
 * Each emitted value passes through CategoryMapper before going to upstream. Mode 0 expects one
 * CategoryEntity, and any other mode expects a List of them; a value of another type fails its
 * cast.
 */
package app.categories.data

import app.category.store.CategoryEntity
import co.braterix.categories.domain.mapper.CategoryMapper
import kotlinx.coroutines.flow.FlowCollector

// Maps category entities to domain models before passing them on.
class CategoryFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val mapper: CategoryMapper,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> upstream.emit(mapper.mapEntityToDomain(value as CategoryEntity))
            else -> {
                val entities = value as List<CategoryEntity>
                upstream.emit(mapper.mapEntitiesToDomains(entities))
            }
        }
    }
}
