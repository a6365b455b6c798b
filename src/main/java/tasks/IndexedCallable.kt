package tasks

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.categories.CategoryLevelDaoImpl
import app.category.store.CategoryDao2
import app.categorystats.dao.CategoryStatisticsDao2
import app.data.voucher.VoucherDaoImpl
import app.database.UpsertDaoImpl
import app.notifications.model.CartDao
import app.userdata.UserDaoImpl
import java.util.concurrent.Callable

/**
 * Empties the table of the DAO in [target] inside one transaction. [index] numbers the DAO as
 * the delete tasks do: 0 categories, 1 category levels, 2 category statistics, 3 notifications,
 * 8 user statistics, 9 users, 10 vouchers.
 */
class IndexedCallable(
    val target: Any,
    val index: Int,
) : Callable<Unit> {

    override fun call() {
        when (index) {
            0 -> {
                val dao = target as CategoryDao2
                deleteAll(dao.database, dao.statement)
            }
            1 -> {
                val dao = target as CategoryLevelDaoImpl
                deleteAll(dao.__db, "DELETE FROM category_level")
            }
            2 -> {
                val dao = target as CategoryStatisticsDao2
                deleteAll(dao.database, dao.deleteAllStatement)
            }
            3 -> {
                val dao = target as CartDao
                deleteAll(dao.database, dao.deleteStatement)
            }
            8 -> {
                val dao = target as UpsertDaoImpl
                deleteAll(dao.database, "DELETE FROM users_stats")
            }
            9 -> {
                val dao = target as UserDaoImpl
                deleteAll(dao.database, "DELETE FROM users")
            }
            else -> {
                val dao = target as VoucherDaoImpl
                deleteAll(dao.db, dao.__preparedStmtOfDeleteAll)
            }
        }
    }

    /**
     * The statement goes back even if begin, execute or end throws; without
     * setTransactionSuccessful the delete is rolled back.
     */
    private fun deleteAll(db: RoomDatabase, shared: SharedSQLiteStatement) {
        val statement = shared.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            shared.release(statement)
        }
    }

    private fun deleteAll(db: RoomDatabase, sql: String) {
        val statement = db.compileStatement(sql)
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
