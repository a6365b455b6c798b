/*
 * Room's open-helper delegate for the category database. It creates and drops the three category
 * tables, passes lifecycle events on to the database's registered callbacks, and checks that an
 * existing file matches the expected schema. Room calls createAllTables on a fresh file and onOpen
 * on every open. When it upgrades, it calls onPreMigrate, runs the migrations, and then calls
 * onValidateSchema. Callback lists and the opened handle live on the shared CategoryDatabase_Impl
 * instance, so this delegate keeps no state beyond that reference.
 */
package app.categories.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.braterix.categories.persistence.CategoryDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CategoryOpenHelper extends RoomOpenHelper.Delegate {
    public final CategoryDatabase_Impl categoryDatabase;

    public CategoryOpenHelper(CategoryDatabase_Impl categoryDatabase) {
        // Schema version handed to Room. A file with a lower version goes through migrations, so
        // any change to the CREATE statements and to the validation maps below must come with a
        // higher number.
        super(16);
        this.categoryDatabase = categoryDatabase;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Text id is the primary key, and every column is NOT NULL except status, which
        // onValidateSchema matches with notNull false.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `color` TEXT NOT NULL, `icon` TEXT NOT NULL, `img` TEXT NOT NULL, `status` TEXT, `order_number` INTEGER NOT NULL, `description` TEXT NOT NULL, `questions_count` INTEGER NOT NULL, `banner_url` TEXT NOT NULL, `banner_target_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // level_progress is the only REAL column, and the other four columns are INTEGER or the
        // TEXT key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category_level` (`id` TEXT NOT NULL, `level` INTEGER NOT NULL, `level_progress` REAL NOT NULL, `points_gathered` INTEGER NOT NULL, `points_to_level_up` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Copies each categories column under a category_ prefix, so a statistics row holds its
        // category's data without a join; SQLite assigns id through AUTOINCREMENT.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category_statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `won` INTEGER NOT NULL, `lost` INTEGER NOT NULL, `drew` INTEGER NOT NULL, `position` INTEGER NOT NULL, `level` INTEGER NOT NULL, `points` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `category_label` TEXT NOT NULL, `category_color` TEXT NOT NULL, `category_icon` TEXT NOT NULL, `category_img` TEXT NOT NULL, `category_status` TEXT, `category_order_number` INTEGER NOT NULL, `category_description` TEXT NOT NULL, `category_questions_count` INTEGER NOT NULL, `category_banner_url` TEXT NOT NULL, `category_banner_target_url` TEXT NOT NULL)");
        // Allows at most one statistics row per user_id and category_id pair; a second insert for
        // the same pair breaks this index unless the insert names a conflict strategy.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_statistics_user_id_category_id` ON `category_statistics` (`user_id`, `category_id`)");
        // Room's bookkeeping table, whose stored hash Room compares on later opens to spot a file
        // built from a different schema; INSERT OR REPLACE keeps that row single.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce2b0758b0deafa4bd5ff3b275c1c8c4')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the three entity tables are dropped; room_master_table stays, and its row is
        // overwritten when createAllTables runs again.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `categories`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category_level`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category_statistics`");
        // After a destructive rebuild every registered callback is told; a null list means none
        // are registered, and the loop is skipped.
        List<RoomDatabase.Callback> callbacks = CategoryDatabase_Impl.getCallbacksForDrop(this.categoryDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback next : callbacks) {
                next.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs after createAllTables, so the callbacks see all three tables already in place.
        List<RoomDatabase.Callback> callbacksList = CategoryDatabase_Impl.getCallbacksForCreate(this.categoryDatabase);
        if (callbacksList != null) {
            for (RoomDatabase.Callback next : callbacksList) {
                next.onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The handle is stored first so that the invalidation tracker and the onOpen callbacks
        // that follow all work against the opened database.
        CategoryDatabase_Impl.setOpenedDatabase(this.categoryDatabase, supportSQLiteDatabase);
        CategoryDatabase_Impl.initInvalidationTracker(this.categoryDatabase, supportSQLiteDatabase);
        List<RoomDatabase.Callback> callbacksCopy = CategoryDatabase_Impl.getCallbacksForOpen(this.categoryDatabase);
        if (callbacksCopy != null) {
            for (RoomDatabase.Callback next : callbacksCopy) {
                next.onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room's standard step before migrations run; no other preparation is done here, and
        // onPostMigrate adds nothing afterwards.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected shape of categories, with a capacity of 11 to match its column count; each
        // Column gives name, type, not-null flag, primary-key position (1 only for id, 0
        // otherwise) and no default value.
        HashMap hashMap = new HashMap(11);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        hashMap.put("label", new TableInfo.Column("label", "TEXT", true, 0, (String) null, 1));
        hashMap.put("color", new TableInfo.Column("color", "TEXT", true, 0, (String) null, 1));
        hashMap.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, (String) null, 1));
        hashMap.put("img", new TableInfo.Column("img", "TEXT", true, 0, (String) null, 1));
        hashMap.put("status", new TableInfo.Column("status", "TEXT", false, 0, (String) null, 1));
        hashMap.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String) null, 1));
        hashMap.put("questions_count", new TableInfo.Column("questions_count", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("banner_url", new TableInfo.Column("banner_url", "TEXT", true, 0, (String) null, 1));
        hashMap.put("banner_target_url", new TableInfo.Column("banner_target_url", "TEXT", true, 0, (String) null, 1));
        TableInfo tableInfo = new TableInfo("categories", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "categories");
        // Tables are checked in order and the first mismatch returns at once; for example, a file
        // whose status column is NOT NULL fails here with Expected and Found text, and
        // category_level is never read.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "categories(co.braterix.categories.persistence.category.CategoryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(5);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        hashMap2.put("level", new TableInfo.Column("level", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("level_progress", new TableInfo.Column("level_progress", "REAL", true, 0, (String) null, 1));
        hashMap2.put("points_gathered", new TableInfo.Column("points_gathered", "INTEGER", true, 0, (String) null, 1));
        hashMap2.put("points_to_level_up", new TableInfo.Column("points_to_level_up", "INTEGER", true, 0, (String) null, 1));
        TableInfo tableInfo2 = new TableInfo("category_level", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "category_level");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "category_level(co.braterix.categories.persistence.category.level.CategoryLevelEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // Capacity 19 covers the eight statistics columns plus the eleven copied category_
        // columns.
        HashMap hashMap3 = new HashMap(19);
        // Here id is INTEGER to match the AUTOINCREMENT column, unlike the TEXT ids of the other
        // two tables.
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap3.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("won", new TableInfo.Column("won", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("lost", new TableInfo.Column("lost", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("drew", new TableInfo.Column("drew", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("position", new TableInfo.Column("position", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("level", new TableInfo.Column("level", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("points", new TableInfo.Column("points", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_label", new TableInfo.Column("category_label", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_icon", new TableInfo.Column("category_icon", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_img", new TableInfo.Column("category_img", "TEXT", true, 0, (String) null, 1));
        // category_status is the only nullable column here, mirroring status in categories.
        hashMap3.put("category_status", new TableInfo.Column("category_status", "TEXT", false, 0, (String) null, 1));
        hashMap3.put("category_order_number", new TableInfo.Column("category_order_number", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("category_description", new TableInfo.Column("category_description", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_questions_count", new TableInfo.Column("category_questions_count", "INTEGER", true, 0, (String) null, 1));
        hashMap3.put("category_banner_url", new TableInfo.Column("category_banner_url", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("category_banner_target_url", new TableInfo.Column("category_banner_target_url", "TEXT", true, 0, (String) null, 1));
        // No foreign keys are expected, and the one index must be unique over user_id then
        // category_id, both ascending, so a file without the index from createAllTables fails
        // here.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_category_statistics_user_id_category_id", true, Arrays.asList(new String[]{"user_id", "category_id"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo3 = new TableInfo("category_statistics", hashMap3, hashSet, hashSet2);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "category_statistics");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "category_statistics(co.braterix.categories.persistence.category.statistics.CategoryStatisticsEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        // Reached only when all three tables match; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, (String) null);
    }
}
