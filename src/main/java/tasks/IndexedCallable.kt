package tasks

import app.data.voucher.VoucherDaoImpl
import java.util.concurrent.Callable

/**
 * Empties the table of the DAO in [target] inside one transaction. [index] numbers the DAO as
 * the delete tasks do; 10 is the vouchers DAO.
 */
class IndexedCallable(
    val target: Any,
    val index: Int,
) : Callable<Unit> {

    override fun call() {
        val dao = target as VoucherDaoImpl
        val statement = dao.__preparedStmtOfDeleteAll.acquire()
        // The statement goes back even if begin, execute or end throws; without
        // setTransactionSuccessful the delete is rolled back.
        try {
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfDeleteAll.release(statement)
        }
    }
}
