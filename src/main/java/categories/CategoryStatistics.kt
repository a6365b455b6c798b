package categories

import co.braterix.categories.domain.model.Category

/**
 * Every property has a default, so CategoryStatistics() needs no arguments.
 */
data class CategoryStatistics(
    var won: Int = 0,
    var lost: Int = 0,
    var drew: Int = 0,
    var position: Long = 0,
    var level: Int = 0,
    var points: Long = 0,
    var category: Category = Category(0)
)
