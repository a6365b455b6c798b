/*
 * Builds an observable Room query over the categories table, with the query chosen by kind. Kind 0
 * looks up one row by its exact id, and any other kind finds rows whose label contains the given
 * text. Room re-runs the query whenever the categories table changes. The results go through
 * CategoryFlow with the mapper, repeated equal results are dropped, and the upstream work runs on
 * the io dispatcher.
 */
package app.categories.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.category.store.CategoryDao
import app.category.store.CategoryDao2
import app.category.store.CategoryQueryTask
import dispatchers.DispatcherProvider
import co.braterix.categories.domain.mapper.CategoryMapper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow

class CategoryQueries(
    private val dao: CategoryDao,
    private val dispatcher: DispatcherProvider,
    private val mapper: CategoryMapper,
    private val kind: Int,
) {
    fun query(value: String): Flow<Any?> = when (kind) {
        0 -> {
            dao as CategoryDao2
            val query = RoomSQLiteQuery.acquire("\n    SELECT * FROM categories\n    WHERE id = ?\n    LIMIT 1\n  ", 1)
            query.bindString(1, value)
            val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("categories"), CategoryQueryTask(dao, query, 1))
            CategoryFlow(flow, mapper, 0).distinctUntilChanged().flowOn(dispatcher.io)
        }
        else -> {
            dao as CategoryDao2
            // With value "tea" the pattern becomes '%tea%', so any label containing tea matches.
            val query = RoomSQLiteQuery.acquire("\n    SELECT * FROM categories\n    WHERE label LIKE '%' || ? || '%'\n  ", 1)
            query.bindString(1, value)
            val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("categories"), CategoryQueryTask(dao, query, 0))
            CategoryFlow(flow, mapper, 1).distinctUntilChanged().flowOn(dispatcher.io)
        }
    }
}
