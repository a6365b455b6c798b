/*
 * Implements the Room database for the categories, category_level and category_statistics tables.
 * createOpenHelper wraps a CategoryOpenHelper delegate in a RoomOpenHelper and builds the SQLite
 * helper from the factory in the DatabaseConfiguration; the static accessors let that delegate
 * reach the protected callbacks, opened database and invalidation-tracker setup. The three DAO
 * getters each create their DAO once, lazily, and return the same instance afterwards.
 * clearAllTables empties all three tables together and then compacts the file.
 */
package co.braterix.categories.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.category.store.CategoryDao;
import app.category.store.CategoryDao2;

import app.categories.CategoryLevelDao;
import app.categories.CategoryLevelDaoImpl;

import app.categories.db.CategoryOpenHelper;

import app.categorystats.dao.CategoryStatisticsDao;
import app.categorystats.dao.CategoryStatisticsDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryDatabase_Impl extends CategoryDatabase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully built
   * instance published inside the synchronized block.
   */
  public volatile CategoryDao2 categoryDao;

  public volatile CategoryLevelDaoImpl categoryLevelDao;

  public volatile CategoryStatisticsDao2 categoryStatisticsDao;

  // Access to protected RoomDatabase state for the open helper delegate in another package.
  public static List getCallbacksForDrop(CategoryDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List getCallbacksForCreate(CategoryDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setOpenedDatabase(CategoryDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static List getCallbacksForOpen(CategoryDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void initInvalidationTracker(CategoryDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper takes the CategoryOpenHelper delegate plus the schema identity and legacy
    // hash strings it checks against the stored database on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CategoryOpenHelper(this), "ce2b0758b0deafa4bd5ff3b275c1c8c4", "58389b38082ffd20ab2795ac4e1822ca");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and only the three named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","category_level","category_statistics");
  }

  @Override
  public final void clearAllTables() {
    // Unless main-thread queries are allowed, this throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `category_level`");
      _db.execSQL("DELETE FROM `category_statistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and VACUUM run after the transaction ends; VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Empty lists record that no DAO needs a type converter supplied at build time.
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryLevelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryStatisticsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final CategoryDao categoryDao() {
    // Fast path without locking; the second null test inside synchronized stops two threads from
    // each creating a CategoryDao2.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDao2(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public final CategoryLevelDao categoryItemDao() {
    if (categoryLevelDao != null) {
      return categoryLevelDao;
    } else {
      synchronized(this) {
        if(categoryLevelDao == null) {
          categoryLevelDao = new CategoryLevelDaoImpl(this);
        }
        return categoryLevelDao;
      }
    }
  }

  @Override
  public final CategoryStatisticsDao categoryStatisticsDao() {
    if (categoryStatisticsDao != null) {
      return categoryStatisticsDao;
    } else {
      synchronized(this) {
        if(categoryStatisticsDao == null) {
          categoryStatisticsDao = new CategoryStatisticsDao2(this);
        }
        return categoryStatisticsDao;
      }
    }
  }
}
