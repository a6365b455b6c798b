/*
 * Provides Room's open-helper callbacks for a schema-version-2 database with one vouchers table.
 * createAllTables builds that table plus Room's master table holding the identity hash.
 * onValidateSchema compares the live table with the expected columns and reports both layouts on
 * mismatch. dropAllTables, onCreate and onOpen forward to callbacks registered on the database
 * object; onOpen first attaches the connection and starts invalidation tracking.
 */
package app.persistence;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.braterix.vouchers.persistence.VoucherDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class VoucherOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final VoucherDatabase_Impl database;

    public VoucherOpenHelperDelegate(VoucherDatabase_Impl db) {
        super(2);
        database = db;
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the Column entries in onValidateSchema,
        // or validation fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`id` TEXT NOT NULL, `contest_id` TEXT NOT NULL, `code` TEXT, `title` TEXT, `description` TEXT, `organizer_name` TEXT NOT NULL, `cover_destination_url` TEXT, `terms_url` TEXT NOT NULL, `cover_image_url` TEXT, `accepted_terms` INTEGER NOT NULL, `category_label` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under the fixed id 42; INSERT OR REPLACE keeps a single
        // row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c89ff044def8d26b2891cd0c507e6bf3')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `vouchers`");
        // Callbacks hear of the destructive migration only after the table is gone; a null list
        // skips them.
        List callbackss = VoucherDatabase_Impl.callbacksForDropAllTables(database);
        if (callbackss != null) {
            Iterator callbackss1 = callbackss.iterator();
            while (callbackss1.hasNext()) {
                ((RoomDatabase.Callback) callbackss1.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = VoucherDatabase_Impl.callbacksForCreate(database);
        if (callbacks != null) {
            Iterator callbacks1 = callbacks.iterator();
            while (callbacks1.hasNext()) {
                ((RoomDatabase.Callback) callbacks1.next()).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is attached and tracking is set up before callbacks run, so they see a
        // database whose connection is already set.
        VoucherDatabase_Impl.setDatabase(database, db);
        VoucherDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = VoucherDatabase_Impl.callbacksForOpen(database);
        if (callbacks != null) {
            Iterator callbacks1 = callbacks.iterator();
            while (callbacks1.hasNext()) {
                ((RoomDatabase.Callback) callbacks1.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migration; this schema declares no FTS
        // tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin; only id has primary-key position 1.
        HashMap hashMap0 = new HashMap(12);
        hashMap0.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap0.put("contest_id", new TableInfo.Column("contest_id", "TEXT", true, 0, null, 1));
        hashMap0.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        hashMap0.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        hashMap0.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap0.put("organizer_name", new TableInfo.Column("organizer_name", "TEXT", true, 0, null, 1));
        hashMap0.put("cover_destination_url", new TableInfo.Column("cover_destination_url", "TEXT", false, 0, null, 1));
        hashMap0.put("terms_url", new TableInfo.Column("terms_url", "TEXT", true, 0, null, 1));
        hashMap0.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, 1));
        hashMap0.put("accepted_terms", new TableInfo.Column("accepted_terms", "INTEGER", true, 0, null, 1));
        hashMap0.put("category_label", new TableInfo.Column("category_label", "TEXT", true, 0, null, 1));
        hashMap0.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        // Neither foreign keys nor indices are expected.
        HashSet hashSet0 = new HashSet(0);
        HashSet hashSet1 = new HashSet(0);
        TableInfo tableInfo0 = new TableInfo("vouchers", hashMap0, hashSet0, hashSet1);
        // Reads the table as it exists on disk; equality compares columns, foreign keys and
        // indices.
        TableInfo tableInfo1 = TableInfo.read(db, "vouchers");
        if (!tableInfo0.equals(tableInfo1)) {
            return new RoomOpenHelper.ValidationResult(false, "vouchers(co.braterix.vouchers.persistence.voucher.VoucherEntity).\n Expected:\n" + tableInfo0 + "\n Found:\n" + tableInfo1);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
