/*
 * Win, loss and draw counts for one user id, defaulting to zero.
 */
package ranking

data class UserStats(
    var userId: String = "",
    var won: Int = 0,
    var lost: Int = 0,
    var drew: Int = 0
)
