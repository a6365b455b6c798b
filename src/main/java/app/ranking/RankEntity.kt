package app.ranking

import app.userdata.UserEntity

/**
 * Every field has a default, so it builds with no arguments. Position, points and user stay
 * mutable.
 */
data class RankEntity(
    val id: Long = 0,
    var position: Long = 0,
    val categoryId: String = "",
    var points: Long = 0,
    var user: UserEntity = UserEntity()
)
