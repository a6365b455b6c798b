package co.braterix.vouchers.persistence.voucher

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import app.category.store.BackgroundTask
import app.data.voucher.VoucherDaoImpl
import app.data.voucher.VoucherEntity

/**
 * Runs the dao's callable through Room's coroutine executor and inserts
 * the given vouchers in the same transaction.
 */
suspend fun VoucherDaoImpl.clearAllAndInsert(vouchers: List<VoucherEntity>) {
    val db = this.db
    // The callable runs inside the same transaction, so it finishes before any of the vouchers
    // below are inserted.
    CoroutinesRoom.execute(db, true, Callable {
    // Room throws here if this runs inside a suspending transaction, so the blocking transaction
    // below never nests in one.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        BackgroundTask(this, 10).call()
        insertionAdapter.insert(vouchers)
        db.setTransactionSuccessful()
    } finally {
        // If the callable or insert threw, success was never marked, so ending the transaction
        // rolls both back.
        db.endTransaction()
    }
    })
}
