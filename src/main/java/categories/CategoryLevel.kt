/*
 * A user's level progress in one category, with zero defaults.
 */
package categories

data class CategoryLevel(
    var categoryId: String = "",
    var level: Int = 0,
    var levelProgress: Float = 0.0f,
    var pointsGathered: Int = 0,
    var pointsToLevelUp: Int = 0
)
