/*
 * Per-category wins, losses, draws, rank position, level and points; every field is mutable and
 * has a default.
 */
package categories

import co.braterix.categories.domain.model.Category

data class CategoryStatistics(
    @JvmField var won: Int = 0,
    @JvmField var lost: Int = 0,
    @JvmField var drew: Int = 0,
    @JvmField var position: Long = 0,
    @JvmField var level: Int = 0,
    @JvmField var points: Long = 0,
    @JvmField var category: Category = Category()
)
