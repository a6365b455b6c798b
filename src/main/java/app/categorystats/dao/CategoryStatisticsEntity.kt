package app.categorystats.dao

import app.category.store.CategoryEntity

/**
 * Results of one user in one category; userId is overwritten when written.
 */
data class CategoryStatisticsEntity(
    val id: Long,
    val userId: String,
    var won: Int,
    var lost: Int,
    var drew: Int,
    var position: Long,
    var level: Int,
    var points: Long,
    var category: CategoryEntity
)
