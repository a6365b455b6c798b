/*
 * Provides the concrete Room database over seven user-related tables. It builds the SQLite open
 * helper around a UserDatabaseSchema delegate, creates an invalidation tracker that watches all
 * seven tables, empties them together on demand and hands out seven lazily created DAOs. Public
 * static helpers expose the protected callback list, the database handle and the tracker start-up
 * to outside code. Every DAO getter uses the same double-checked lock on this instance, so
 * concurrent first calls still share a single DAO object.
 */
package co.braterix.user.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.facebook.UserDao;
import friend.FriendDao;
import friend.FriendDao2;
import prisano.InvitationDao;
import app.ranking.RankDao;
import app.data.UserDao2;
import app.prefs.UserDatabaseSchema;
import app.userdata.UserDaoImpl;
import app.database.EntityDao;
import app.database.UpsertDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each volatile DAO field below is written only inside the lock in its getter and read without
   * the lock on later calls; volatile makes that unlocked read see a fully built object.
   */
  public volatile UserDao facebookUsersDao;

  public volatile FriendDao2 friendsDao;

  public volatile InvitationDao pendingInvitationsDao;

  public volatile RankDao ranksDao;

  public volatile UserDao2 searchUsersDao;

  public volatile UserDaoImpl usersDao;

  public volatile UpsertDaoImpl usersStatsDao;

  // Static access to the protected RoomDatabase state
  public static List getCallbacks(UserDatabase_Impl impl) {
    // Returns the protected callback list object itself, not a copy; getCallbackList and
    // getCallbackItems return the same object.
    return impl.mCallbacks;
  }

  public static List getCallbackList(UserDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Assigns the protected database handle directly, without any checks on the handle or on the
   * open state.
   */
  public static void setDatabase(UserDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getCallbackItems(UserDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Lets UserDatabaseSchema start the protected invalidation tracker once the database is open.
   */
  public static void initInvalidationTracker(UserDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate and the two identity hash strings go to RoomOpenHelper, which checks them
    // against the stored database when it opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new UserDatabaseSchema(this), "76c9c82140d3014b38b36231fe9fb82b", "2cfda1c26d5c691937f9b0c1cd2a9940");
    // Registering the RoomOpenHelper as the callback routes the create, upgrade and open events
    // through it to UserDatabaseSchema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty; the seven names are the tables
    // whose changes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "facebook_users","friends","pending_invitations","ranks","search_users","users","users_stats");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks until commit lets the tables be emptied in this fixed order
      // without tripping references between them; the checks run at commit, when every table is
      // empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `facebook_users`");
      _db.execSQL("DELETE FROM `friends`");
      _db.execSQL("DELETE FROM `pending_invitations`");
      _db.execSQL("DELETE FROM `ranks`");
      _db.execSQL("DELETE FROM `search_users`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `users_stats`");
      // If any delete throws, this line is skipped and endTransaction rolls back every table, so
      // the tables are cleared together or not at all.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction; it checkpoints the write-ahead log into the main
      // file before the VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is illegal inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO type is mapped to an empty list, which tells the library that none of them needs a
    // type converter.
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(FriendDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvitationDao.class, Collections.emptyList());
    _typeConvertersMap.put(RankDao.class, Collections.emptyList());
    // This is fully qualified because the simple name UserDao already refers to
    // app.data.facebook.UserDao.
    _typeConvertersMap.put(co.braterix.user.persistence.friend.search.SearchUserDao.class, Collections.emptyList());
    // Fully qualified for the same reason, because UserDao is already imported from
    // app.data.facebook.
    _typeConvertersMap.put(app.userdata.UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(EntityDao.class, Collections.emptyList());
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

  /**
   * Returns the cached UserDao and creates it at most once; the second null check inside the lock
   * stops two racing first callers from building two instances.
   */
  @Override
  public final UserDao profileDao() {
    if (facebookUsersDao != null) {
      return facebookUsersDao;
    } else {
      synchronized(this) {
        if(facebookUsersDao == null) {
          facebookUsersDao = new UserDao(this);
        }
        return facebookUsersDao;
      }
    }
  }

  @Override
  public final FriendDao relationDao() {
    // Same lazy pattern, which builds a FriendDao2 and returns it through the FriendDao type.
    if (friendsDao != null) {
      return friendsDao;
    } else {
      synchronized(this) {
        if(friendsDao == null) {
          friendsDao = new FriendDao2(this);
        }
        return friendsDao;
      }
    }
  }

  @Override
  public final InvitationDao friendDao() {
    // Same lazy pattern, which creates a single InvitationDao.
    if (pendingInvitationsDao != null) {
      return pendingInvitationsDao;
    } else {
      synchronized(this) {
        if(pendingInvitationsDao == null) {
          pendingInvitationsDao = new InvitationDao(this);
        }
        return pendingInvitationsDao;
      }
    }
  }

  @Override
  public final RankDao avatarDao() {
    // Same lazy pattern, which creates a single RankDao.
    if (ranksDao != null) {
      return ranksDao;
    } else {
      synchronized(this) {
        if(ranksDao == null) {
          ranksDao = new RankDao(this);
        }
        return ranksDao;
      }
    }
  }

  @Override
  public final co.braterix.user.persistence.friend.search.SearchUserDao statsDao() {
    // Same lazy pattern; the UserDao2 instance is returned through the SearchUserDao type.
    if (searchUsersDao != null) {
      return searchUsersDao;
    } else {
      synchronized(this) {
        if(searchUsersDao == null) {
          searchUsersDao = new UserDao2(this);
        }
        return searchUsersDao;
      }
    }
  }

  @Override
  public final app.userdata.UserDao matchDao() {
    // Same lazy pattern; the UserDaoImpl instance is returned as app.userdata.UserDao.
    if (usersDao != null) {
      return usersDao;
    } else {
      synchronized(this) {
        if(usersDao == null) {
          usersDao = new UserDaoImpl(this);
        }
        return usersDao;
      }
    }
  }

  @Override
  public final EntityDao historyDao() {
    // Same lazy pattern; the UpsertDaoImpl instance is returned through the EntityDao type.
    if (usersStatsDao != null) {
      return usersStatsDao;
    } else {
      synchronized(this) {
        if(usersStatsDao == null) {
          usersStatsDao = new UpsertDaoImpl(this);
        }
        return usersStatsDao;
      }
    }
  }
}
