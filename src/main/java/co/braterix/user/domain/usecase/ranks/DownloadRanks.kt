/*
 * Pulls a page of ranks for a category from RankApi and stores it in Room. Unless fromScratch is
 * set, the offset sent to the API is the number of ranks already stored for that category, so
 * repeated calls fetch following pages.
 */
package co.braterix.user.domain.usecase.ranks

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import co.braterix.user.domain.mapper.RankMapper
import app.ranking.RankDao
import app.ranking.RankQueryCallable
import api.RankApi
import co.braterix.user.persistence.rank.removeConditionallyAndInsert

class DownloadRanks(
    private val api: RankApi,
    private val dao: RankDao,
    private val mapper: RankMapper,
) {
    suspend operator fun invoke(categoryId: String?, fromScratch: Boolean) {
        val skip = if (fromScratch) {
            0L
        } else {
            // Number of ranks already stored for the category
            val query = RoomSQLiteQuery.acquire(
                "\n    SELECT COUNT(category_id) FROM ranks\n    WHERE category_id = ?\n  ",
                1
            )
            if (categoryId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, categoryId)
            }
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, RankQueryCallable(dao, query, 0)) as Long
        }
        // For example, fromScratch false with 20 stored rows gives skip 20 and freeze false, while
        // fromScratch true or no stored rows gives 0 and true.
        val freeze = skip == 0L
        val ranks = api.fetchRanks(categoryId, skip).map(mapper::mapResponseToEntity)
        // One transaction makes the conditional removal and the insert commit together.
        dao.database.withTransaction { dao.removeConditionallyAndInsert(freeze, categoryId, ranks) }
    }
}
