/*
 * Bundles a statistics DAO, a dispatcher provider and an entity mapper as public properties, with
 * no methods.
 */
package app.categories.stats

import co.braterix.categories.domain.mapper.CategoryStatisticsMapper
import app.categorystats.dao.CategoryStatisticsDao
import dispatchers.DispatcherProvider

class CategoryStatsRepository(
    val dao: CategoryStatisticsDao,
    val dispatcher: DispatcherProvider,
    val mapper: CategoryStatisticsMapper
)
