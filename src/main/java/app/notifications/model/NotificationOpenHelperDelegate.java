/*
 * Room open-helper delegate for schema version 2 of a database holding one notifications table.
 * createAllTables creates that table plus Room's master table and stores the identity hash that
 * Room compares on open. dropAllTables drops notifications and tells destructive-migration
 * callbacks. onOpen stores the opened database on the Impl, initialises its invalidation tracker
 * and then runs open callbacks. onValidateSchema compares the expected layout with the live table
 * and returns a failure carrying an Expected/Found report on any mismatch.
 */
package app.notifications.model;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.braterix.push.persistence.NotificationDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class NotificationOpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final NotificationDatabase_Impl database;

    public NotificationOpenHelperDelegate(NotificationDatabase_Impl database) {
        super(2);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The nine columns, all NOT NULL with id as primary key, must match the columns declared
        // in onValidateSchema or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT" +
                " NULL, `timestamp` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`content` TEXT NOT NULL, `image_url` TEXT " +
                "NOT NULL, `deep_link` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, `read` INTEGER NOT NULL, `clicked` " +
                "INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table " +
                "(id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running this again replaces the hash
        // instead of failing.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                        "VALUES" + "(42," +
                        " '3bca39ce9fe3579dec8890cacf36cbd5')");

    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        // A null callback list means none were registered, so the loop is skipped.
        List list = NotificationDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbackList = NotificationDatabase_Impl.getCallbacks2(this.database);

        if (callbackList != null) {
            Iterator it = callbackList.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }

    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {

        // Callbacks run last, after the Impl holds db and its invalidation tracker is set up.
        NotificationDatabase_Impl.setDatabase(this.database, db);

        NotificationDatabase_Impl.initInvalidationTracker(this.database, db);
        List callbackList = NotificationDatabase_Impl.getCallbacks3(this.database);

        if (callbackList != null) {
            Iterator it = callbackList.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }

    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room drops FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(9);
        // Column arguments are name, type, notNull, primaryKeyPosition, default value and
        // created-from; only id has primary key position 1.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1,
                null, 1));
        hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER",
                true, 0, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT",
                true, 0, null, 1));
        hashMap.put("content", new TableInfo.Column("content", "TEXT",
                true, 0, null, 1));
        hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT",
                true, 0, null, 1));
        hashMap.put("deep_link", new TableInfo.Column("deep_link", "TEXT",
                true, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT",
                true, 0, null, 1));
        hashMap.put("read", new TableInfo.Column("read", "INTEGER",
                true, 0, null, 1));
        hashMap.put("clicked", new TableInfo.Column("clicked", "INTEGER",
                true, 0, null, 1));
        // The foreign-key and index sets are empty, so any foreign key or index on the live table
        // makes validation fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);

        TableInfo tableInfo =
                new TableInfo("notifications",
                        hashMap, hashSet, hashSet2);

        // Reads the table's current layout from db so it can be compared field by field.
        TableInfo read = TableInfo.read(db, "notifications");

        // Any difference in columns, types, nullability, primary key, foreign keys or indices
        // counts as a mismatch.
        if (!tableInfo.equals(read)) {
            boolean z = false;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("notifications(co.braterix.push.persistence.QHNotificationEntity).\n Expected:\n");
            stringBuilder.append(tableInfo);
            stringBuilder.append("\n Found:\n");
            stringBuilder.append(read);
            // Room treats an invalid result as a failed migration; the message shows both layouts
            // for diagnosis.
            return new RoomOpenHelper.ValidationResult(z, stringBuilder.toString());
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
