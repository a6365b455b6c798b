/*
 * A category's level and progress counters; every field except categoryId is mutable.
 */
package app.categories

data class CategoryLevelEntity(
        val categoryId: String,
        var level: Int,
        var levelProgress: Float,
        var pointsGathered: Int,
        var pointsToLevelUp: Int
)
