/*
 * Supplies the concrete Room database for a single notifications table. It builds the SQLite open
 * helper around a NotificationOpenHelperDelegate, creates an invalidation tracker that watches
 * that table, empties the table on demand and lazily creates one shared DAO. Public static helpers
 * expose the protected callback list, the database handle and the tracker start-up to outside
 * code.
 */
package co.braterix.push.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notifications.model.NotificationOpenHelperDelegate;
import app.notifications.model.CartDao;
import app.notifications.model.NotificationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * Cached DAO that is written only inside the instance lock in notificationDao(); volatile so
   * that the unlocked first read sees a fully published object.
   */
  public volatile CartDao notificationDao;

  // Static access to the protected RoomDatabase state
  public static List getCallbacks(NotificationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the same protected callback list object as getCallbacks, not a copy.
   */
  public static List getCallbacks2(NotificationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Assigns the protected database handle directly and performs no checks; callers decide when in
   * the open sequence this happens.
   */
  public static void setDatabase(NotificationDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getCallbacks3(NotificationDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Forwards to the protected tracker initialization, so code outside the class hierarchy can
   * start invalidation tracking once it holds an open database.
   */
  public static void initInvalidationTracker(NotificationDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper receives the schema delegate and the two identity hash strings that it checks
    // against the stored database when opening.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new NotificationOpenHelperDelegate(this), "3bca39ce9fe3579dec8890cacf36cbd5", "0573c9e85beb91f88827f3d3f8efe668");
    // The RoomOpenHelper is registered as the SQLite callback, so create, upgrade and open events
    // pass through it to the delegate before the factory builds the real helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps stay empty and only the notifications
    // table is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If this delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // deletion back.
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally even when the delete failed, and it folds the write-ahead
      // log into the main database file before any VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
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
    return new ArrayList<>();
  }

  @Override
  public final NotificationDao notificationDao() {
    // Double-checked locking: the unlocked check avoids synchronizing once the DAO exists, and the
    // second check inside the lock keeps racing first callers from creating two instances.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new CartDao(this);
        }
        return notificationDao;
      }
    }
  }
}
