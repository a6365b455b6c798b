/*
 * One user's win, loss and draw counts, keyed by user id.
 */
package app.database

data class UserStatsEntity(
    @JvmField val userId: String,
    @JvmField var won: Int,
    @JvmField var lost: Int,
    @JvmField var drew: Int,
)
