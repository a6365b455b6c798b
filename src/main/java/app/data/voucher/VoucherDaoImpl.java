/*
 * Room access for the vouchers table. The insert adapter writes the twelve columns of each
 * VoucherEntity and replaces a row that conflicts on a key. The shared statement deletes every
 * row. insertPlans passes the list, this DAO and the continuation to the Kotlin default
 * clearAllAndInsert.
 */
package app.data.voucher;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.braterix.vouchers.persistence.voucher.VoucherDaoDefaultImplsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the vouchers table.
 */
public final class VoucherDaoImpl implements VoucherDao {
    /**
     * The database from which both the insert adapter and the delete statement were created.
     */
    public final RoomDatabase db;

    public final EntityInsertionAdapter<VoucherEntity> insertionAdapter;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VoucherDaoImpl(RoomDatabase db) {
        this.db = db;
        // Compiled once and reused for each entity. OR REPLACE makes a voucher whose key is
        // already stored overwrite the old row instead of failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<VoucherEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vouchers` (`id`,`contest_id`,`code`,`title`,`description`,`organizer_name`,`cover_destination_url`,`terms_url`,`cover_image_url`,`accepted_terms`,`category_label`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            /**
             * Parameter indexes follow the column order in createQuery; a null string binds SQL
             * NULL and acceptedTerms binds 1 or 0.
             */
            @Override
            public void bind(SupportSQLiteStatement statement, VoucherEntity entity) {
                // Every string goes through bindString below, so a null field binds SQL NULL
                // instead of reaching the framework's bindString.
                bindString(statement, 1, entity.id);
                bindString(statement, 2, entity.contestId);
                bindString(statement, 3, entity.code);
                bindString(statement, 4, entity.title);
                bindString(statement, 5, entity.description);
                bindString(statement, 6, entity.organizerName);
                bindString(statement, 7, entity.coverDestinationUrl);
                bindString(statement, 8, entity.termsUrl);
                bindString(statement, 9, entity.coverImageUrl);
                statement.bindLong(10, entity.acceptedTerms ? 1 : 0);
                bindString(statement, 11, entity.categoryLabel);
                bindString(statement, 12, entity.color);
            }
        };
        // Has no WHERE clause, so each execution empties the whole table. It is acquired and
        // released through SharedSQLiteStatement, so it is compiled once and reused.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM vouchers";
            }
        };
    }

    @Override
    public Object insertPlans(final List<VoucherEntity> vouchers, final Continuation<? super Unit> continuation) {
        // The list and the continuation pass through unchanged. The returned Object is either the
        // suspension marker or the result of the default implementation.
        return VoucherDaoDefaultImplsKt.clearAllAndInsert(this, vouchers, continuation);
    }

    /**
     * The framework's SQLiteProgram.bindString rejects a null value, so null is routed to
     * bindNull. For example, a voucher without a termsUrl stores NULL in terms_url.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
