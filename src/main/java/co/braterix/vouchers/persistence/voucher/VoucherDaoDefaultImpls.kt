package co.braterix.vouchers.persistence.voucher

import androidx.room.CoroutinesRoom
import app.category.store.BackgroundTask
import app.data.voucher.VoucherDaoImpl
import app.data.voucher.VoucherEntity

/**
 * Runs the dao's callable through Room's coroutine executor, then inserts
 * the given vouchers in a transaction.
 */
suspend fun VoucherDaoImpl.clearAllAndInsert(vouchers: List<VoucherEntity>) {
    // The callable is awaited here, so it finishes before any of the vouchers below are inserted.
    CoroutinesRoom.execute(this.db, true, BackgroundTask(this, 10))

    val db = this.db
    // Room throws here if this runs inside a suspending transaction, so the blocking transaction
    // below never nests in one.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        insertionAdapter.insert(vouchers)
        db.setTransactionSuccessful()
    } finally {
        // If insert threw, success was never marked, so ending the transaction rolls the insert
        // back.
        db.endTransaction()
    }
}
