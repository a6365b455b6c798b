package app.database

/**
 * Win, loss and draw counts are mutable; userId is fixed.
 */
data class UserStatsEntity(
    val userId: String,
    var won: Int,
    var lost: Int,
    var drew: Int,
)
