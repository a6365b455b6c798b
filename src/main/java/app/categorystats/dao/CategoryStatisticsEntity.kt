/*
 * Holds one user's win, loss and draw counts, position, level and points within a single category.
 */
package app.categorystats.dao

import app.category.store.CategoryEntity

data class CategoryStatisticsEntity(
    @JvmField val id: Long,
    @JvmField val userId: String,
    @JvmField var won: Int,
    @JvmField var lost: Int,
    @JvmField var drew: Int,
    @JvmField var position: Long,
    @JvmField var level: Int,
    @JvmField var points: Long,
    @JvmField var category: CategoryEntity
)
