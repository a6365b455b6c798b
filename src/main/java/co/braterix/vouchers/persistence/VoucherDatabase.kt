/*
 * Room database for VoucherEntity rows at schema version 2, reached through voucherDao(), with
 * schema export turned off.
 */
package co.braterix.vouchers.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.voucher.VoucherDao
import app.data.voucher.VoucherEntity

@Database(
    entities = [
        VoucherEntity::class,
    ],
    version = 2,
    exportSchema = false,
)
abstract class VoucherDatabase : RoomDatabase() {

    abstract fun voucherDao(): VoucherDao

}
