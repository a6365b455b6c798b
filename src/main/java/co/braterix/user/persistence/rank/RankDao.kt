package co.braterix.user.persistence.rank

import app.ranking.RankEntity

/**
 * Rankings per category (table ranks). Implemented by app.ranking.RankDao.
 */
interface RankDao {

    /** Removes the stored ranks of one category. */
    suspend fun removeFriendsRanks(categoryId: String?)

    suspend fun insertRanks(ranks: List<RankEntity>)
}
