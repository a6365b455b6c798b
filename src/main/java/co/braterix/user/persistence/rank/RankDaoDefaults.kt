package co.braterix.user.persistence.rank

import app.ranking.RankEntity

/**
 * Each rank is rebuilt with userId and a fixed 1; friends' ranks are removed first only when
 * allFriends is true.
 */
suspend fun RankDao.removeConditionallyAndInsert(
    allFriends: Boolean,
    userId: String,
    ranks: List<RankEntity>
) {
    if (allFriends) {
        removeFriendsRanks(userId)
    }
    insertRanks(ranks.map { rank -> RankEntity(rank.type, userId, rank.rank, rank.user, 1) })
}
