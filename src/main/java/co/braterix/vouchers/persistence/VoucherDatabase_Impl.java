/*
 * Implements the Room database for a single "vouchers" table and supplies the pieces Room asks
 * for. createOpenHelper wires a RoomOpenHelper callback around VoucherOpenHelperDelegate, and the
 * delegate reaches back through the static accessors to read the callback list, set the database
 * handle and start invalidation tracking. clearAllTables wipes the table. voucherDao hands out one
 * lazily built DAO shared by all callers. No type converters, auto-migration specs or
 * auto-migrations are declared, so those methods return empty collections (an empty list for
 * VoucherDao's converters).
 */
package co.braterix.vouchers.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.voucher.VoucherDao;
import app.data.voucher.VoucherDaoImpl;
import app.persistence.VoucherOpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VoucherDatabase_Impl extends VoucherDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in voucherDao sees a fully constructed
   * instance written by another thread.
   */
  public volatile VoucherDaoImpl _voucherDao;

  // Accessors for the open helper delegate, which cannot reach the protected Room fields itself.
  public static List callbacksForDropAllTables(VoucherDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List callbacksForCreate(VoucherDatabase_Impl database) {
    return database.mCallbacks;
  }

  /**
   * Lets the delegate store the opened database in the base class field it cannot reach itself.
   */
  public static void setDatabase(VoucherDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static List callbacksForOpen(VoucherDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void initInvalidationTracker(VoucherDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate drives table creation and the open steps through RoomOpenHelper; the factory
    // from the configuration then builds the real helper under the configured database name.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new VoucherOpenHelperDelegate(this), "c89ff044def8d26b2891cd0c507e6bf3", "1f6d9b84c02ce9a387c208746880f78d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so "vouchers" is the only
    // table watched for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vouchers");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread, because clearing does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction so that it commits as one unit.
      _db.execSQL("DELETE FROM `vouchers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so deleted pages reach the main file,
      // and VACUUM is skipped while an outer transaction is open because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VoucherDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final VoucherDao voucherDao() {
    // Double-checked locking: the lock is taken only while the DAO is still null, and the second
    // check inside it makes sure concurrent first calls create just one VoucherDaoImpl.
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDaoImpl(this);
        }
        return _voucherDao;
      }
    }
  }
}
