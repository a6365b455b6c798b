@file:JvmName("RankDaoDefaults")

package co.braterix.user.persistence.rank

import app.ranking.RankEntity

/**
 * Each rank is stored under the category passed as userId; the category's stored ranks are removed
 * first only when allFriends is true.
 */
suspend fun RankDao.removeConditionallyAndInsert(
    allFriends: Boolean,
    userId: String?,
    ranks: List<RankEntity>
) {
    if (allFriends) {
        removeFriendsRanks(userId)
    }
    insertRanks(ranks.map { rank -> RankEntity(rank.id, rank.position, userId.orEmpty(), rank.points, rank.user) })
}
