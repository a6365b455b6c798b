/*
 * Ranking row for one user in a category. Position and points can change, and all fields have
 * defaults.
 */
package app.ranking

import app.userdata.UserEntity

data class RankEntity(
    @JvmField val id: Long = 0,
    @JvmField var position: Long = 0,
    @JvmField val categoryId: String = "",
    @JvmField var points: Long = 0,
    @JvmField var user: UserEntity = UserEntity()
)
