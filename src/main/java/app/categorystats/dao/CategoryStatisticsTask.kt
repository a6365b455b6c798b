/*
 * Packages one database write as a suspending no-argument function to run later. target and
 * argument are untyped and cast inside invoke by type: 0 clears and reinserts a user's category
 * rows, 1 inserts one category row, and any other value upserts user stats. A type paired with the
 * wrong DAO or payload throws ClassCastException.
 */
package app.categorystats.dao

import androidx.room.CoroutinesRoom
import app.database.UpsertDaoImpl
import app.database.UserStatsEntity
import co.braterix.categories.persistence.category.statistics.CategoryStatisticsDaoDefaults.clearAllByUserIdAndInsert
import java.util.concurrent.Callable

// Runs one of three statistics writes for the given user, selected by type
class CategoryStatisticsTask(
        val type: Int,
        val userId: String,
        val target: Any?,
        val argument: Any?
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (type) {
            0 -> {
                val dao = target as CategoryStatisticsDao2
                val list = argument as List<CategoryStatisticsEntity>
                dao.clearAllByUserIdAndInsert(userId, list)
            }
            1 -> {
                val dao = target as CategoryStatisticsDao2
                val entity = argument as CategoryStatisticsEntity
                // Copying stamps the task's userId onto the row without altering the caller's
                // entity.
                val copy = entity.copy(userId = userId)
                val database = dao.database
                database.assertNotSuspendingTransaction()
                // endTransaction in finally rolls back the insert unless setTransactionSuccessful
                // was reached.
                database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(copy)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val dao = target as UpsertDaoImpl
                val stats = argument as UserStatsEntity
                val copy = stats.copy(userId = userId)
                // Unlike type 1, this runs through Room's coroutine executor inside a transaction.
                CoroutinesRoom.execute(dao.database, true, Callable { dao.upsertAdapter.upsert(copy) })
            }
        }
    }
}
