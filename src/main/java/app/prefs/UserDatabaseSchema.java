package app.prefs;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.braterix.user.persistence.UserDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate that creates, drops and validates the user database schema (version 34).
 */
public final class UserDatabaseSchema extends RoomOpenHelper.Delegate {
  /**
   * Owning database instance; its callback lists, connection handle and invalidation tracker are
   * read or set through the static helpers on UserDatabase_Impl in the lifecycle methods below.
   */
  public final UserDatabase_Impl database;

  /**
   * The delegate holds a reference to the database and does not copy it, so the same instance must
   * be the one the open helper later opens.
   */
  public UserDatabaseSchema(final UserDatabase_Impl database) {
    // Passes the schema version to RoomOpenHelper.Delegate, which compares it with the version
    // stored in the file to decide between creating, migrating or opening.
    super(34);
    this.database = database;
  }

  /**
   * Builds the whole schema in one pass; every statement uses IF NOT EXISTS, so running it against
   * a file that already holds some of these tables skips those tables instead of throwing.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    // The foreign key points at `users`, which is created further down; SQLite checks foreign keys
    // only when rows change, so creating child tables before their parent is accepted.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `facebook_users` (`user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // user_id is already the primary key, but this explicit unique index must still exist because
    // onValidateSchema expects an index with exactly this name.
    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_facebook_users_user_id` ON `facebook_users` (`user_id`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_friends_user_id` ON `friends` (`user_id`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_invitations` (`user_id` TEXT NOT NULL, `invitation_id` TEXT NOT NULL, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_invitations_user_id` ON `pending_invitations` (`user_id`)");
    // Holds a copy of the user fields under a `user_` prefix with no foreign key, so deleting a
    // user leaves that user's rank rows in place.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `ranks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `points` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_invitation_id` TEXT NOT NULL, `user_avatar_url` TEXT NOT NULL, `user_thumbnail_url` TEXT NOT NULL, `user_facebook_id` TEXT NOT NULL, `user_friend_count` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_show_ads` INTEGER NOT NULL, `user_type` TEXT NOT NULL)");
    // auto_id is the primary key, but the unique index on user_id below still limits the table to
    // one row per user; a second insert for the same user violates that index.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `search_users` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_users_user_id` ON `search_users` (`user_id`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `invitation_id` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `facebook_id` TEXT NOT NULL, `friend_count` INTEGER NOT NULL, `name` TEXT NOT NULL, `show_ads` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // users_stats has no foreign key to `users`, so deleting a user leaves that user's win, loss
    // and draw counts in place.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `users_stats` (`user_id` TEXT NOT NULL, `won` INTEGER NOT NULL, `lost` INTEGER NOT NULL, `drew` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
    // Room's bookkeeping table; the identity hash written next is compared on later opens to
    // detect a schema that changed without a version bump.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps exactly one bookkeeping row even when this method runs again on the
    // same file.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76c9c82140d3014b38b36231fe9fb82b')");
  }

  /**
   * Removes every table created above and then tells the registered callbacks that data was
   * destroyed.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `facebook_users`");
    _db.execSQL("DROP TABLE IF EXISTS `friends`");
    _db.execSQL("DROP TABLE IF EXISTS `pending_invitations`");
    _db.execSQL("DROP TABLE IF EXISTS `ranks`");
    _db.execSQL("DROP TABLE IF EXISTS `search_users`");
    // `users` is dropped after the four tables that reference it, so when foreign keys are
    // enforced the implicit delete on dropping it finds no referencing rows to cascade into.
    _db.execSQL("DROP TABLE IF EXISTS `users`");
    _db.execSQL("DROP TABLE IF EXISTS `users_stats`");
    // A null callback list is allowed and simply means no one is notified.
    final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(_db);
      }
    }
  }

  /**
   * Does no table work itself; it only passes the new database to each registered onCreate
   * callback, skipping them when the list is null.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase _db) {
    final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.getCallbackList(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  /**
   * Prepares a newly opened connection; the order matters because callbacks run last and expect a
   * fully configured database.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase _db) {
    // Hands the connection to the database object before anything else uses it, since the
    // invalidation tracker set up below is initialised against that same database.
    UserDatabase_Impl.setDatabase(database, _db);
    _db.execSQL("PRAGMA foreign_keys = ON");
    UserDatabase_Impl.initInvalidationTracker(database, _db);
    final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.getCallbackItems(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }

  /**
   * Removes FTS sync triggers before migrations alter tables; none of the tables created in this
   * class are FTS tables, so here it only guards against leftovers.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase _db) {
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase _db) {
  }

  /**
   * Compares each of the seven tables against the live file in a fixed order and stops at the
   * first mismatch, so the failure message only ever describes one table.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    // The map's initial capacity matches the column count, which is 1 here, 2 for
    // pending_invitations and search_users, 13 for ranks, 9 for users and 4 for users_stats.
    final HashMap<String, TableInfo.Column> _columnsFacebookUsers = new HashMap<String, TableInfo.Column>(1);
    // Column arguments are name, declared type, not-null flag, 1-based position in the primary key
    // (0 when the column is not part of the key) and default value, which is null because no
    // column declares one.
    _columnsFacebookUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFacebookUsers = new HashSet<TableInfo.ForeignKey>(1);
    // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the local
    // columns and the referenced columns; both actions must stay CASCADE to match the CREATE
    // statement.
    _foreignKeysFacebookUsers.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesFacebookUsers = new HashSet<TableInfo.Index>(1);
    // Expects a unique ascending index under exactly this name, so renaming the index in
    // createAllTables without renaming it here makes validation fail.
    _indicesFacebookUsers.add(new TableInfo.Index("index_facebook_users_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
    final TableInfo _infoFacebookUsers = new TableInfo("facebook_users", _columnsFacebookUsers, _foreignKeysFacebookUsers, _indicesFacebookUsers);
    // Reads what the file actually holds for the table, including its columns, foreign keys and
    // indices, so it can be compared with the expected description.
    final TableInfo _existingFacebookUsers = TableInfo.read(_db, "facebook_users");
    // A table that is missing or differs in any column, key or index fails the comparison; for
    // example, a stored ranks table without user_type has 12 columns instead of 13 and is rejected
    // here.
    if (!_infoFacebookUsers.equals(_existingFacebookUsers)) {
      // A failed result carries both the expected and the found description so the mismatch can be
      // diagnosed from the message alone.
      return new RoomOpenHelper.ValidationResult(false, "facebook_users(co.braterix.user.persistence.facebook.FacebookUserEntity).\n"
              + " Expected:\n" + _infoFacebookUsers + "\n"
              + " Found:\n" + _existingFacebookUsers);
    }
    final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(1);
    _columnsFriends.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysFriends.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(1);
    _indicesFriends.add(new TableInfo.Index("index_friends_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
    final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
    final TableInfo _existingFriends = TableInfo.read(_db, "friends");
    if (!_infoFriends.equals(_existingFriends)) {
      return new RoomOpenHelper.ValidationResult(false, "friends(co.braterix.user.persistence.friend.FriendEntity).\n"
              + " Expected:\n" + _infoFriends + "\n"
              + " Found:\n" + _existingFriends);
    }
    final HashMap<String, TableInfo.Column> _columnsPendingInvitations = new HashMap<String, TableInfo.Column>(2);
    _columnsPendingInvitations.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPendingInvitations.put("invitation_id", new TableInfo.Column("invitation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPendingInvitations = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysPendingInvitations.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesPendingInvitations = new HashSet<TableInfo.Index>(1);
    _indicesPendingInvitations.add(new TableInfo.Index("index_pending_invitations_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
    final TableInfo _infoPendingInvitations = new TableInfo("pending_invitations", _columnsPendingInvitations, _foreignKeysPendingInvitations, _indicesPendingInvitations);
    final TableInfo _existingPendingInvitations = TableInfo.read(_db, "pending_invitations");
    if (!_infoPendingInvitations.equals(_existingPendingInvitations)) {
      return new RoomOpenHelper.ValidationResult(false, "pending_invitations(co.braterix.user.persistence.invitation.InvitationEntity).\n"
              + " Expected:\n" + _infoPendingInvitations + "\n"
              + " Found:\n" + _existingPendingInvitations);
    }
    // ranks is the widest table; only id has primary-key position 1, and every other column is NOT
    // NULL with no default.
    final HashMap<String, TableInfo.Column> _columnsRanks = new HashMap<String, TableInfo.Column>(13);
    _columnsRanks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_invitation_id", new TableInfo.Column("user_invitation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_avatar_url", new TableInfo.Column("user_avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_thumbnail_url", new TableInfo.Column("user_thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_facebook_id", new TableInfo.Column("user_facebook_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_friend_count", new TableInfo.Column("user_friend_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_show_ads", new TableInfo.Column("user_show_ads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRanks.put("user_type", new TableInfo.Column("user_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Empty sets here mean the stored table must also have no foreign keys and no indices; adding
    // either only in createAllTables would make the comparison fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysRanks = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRanks = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRanks = new TableInfo("ranks", _columnsRanks, _foreignKeysRanks, _indicesRanks);
    final TableInfo _existingRanks = TableInfo.read(_db, "ranks");
    if (!_infoRanks.equals(_existingRanks)) {
      return new RoomOpenHelper.ValidationResult(false, "ranks(co.braterix.user.persistence.rank.RankEntity).\n"
              + " Expected:\n" + _infoRanks + "\n"
              + " Found:\n" + _existingRanks);
    }
    // auto_id is recorded as the primary key even though it is AUTOINCREMENT; the unique user_id
    // index is checked separately below.
    final HashMap<String, TableInfo.Column> _columnsSearchUsers = new HashMap<String, TableInfo.Column>(2);
    _columnsSearchUsers.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSearchUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSearchUsers = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSearchUsers.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesSearchUsers = new HashSet<TableInfo.Index>(1);
    _indicesSearchUsers.add(new TableInfo.Index("index_search_users_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
    final TableInfo _infoSearchUsers = new TableInfo("search_users", _columnsSearchUsers, _foreignKeysSearchUsers, _indicesSearchUsers);
    final TableInfo _existingSearchUsers = TableInfo.read(_db, "search_users");
    if (!_infoSearchUsers.equals(_existingSearchUsers)) {
      return new RoomOpenHelper.ValidationResult(false, "search_users(co.braterix.user.persistence.friend.search.SearchUserEntity).\n"
              + " Expected:\n" + _infoSearchUsers + "\n"
              + " Found:\n" + _existingSearchUsers);
    }
    // show_ads and friend_count are stored as INTEGER, so the expected type must be INTEGER rather
    // than a boolean type for validation to pass.
    final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(9);
    _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("invitation_id", new TableInfo.Column("invitation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("facebook_id", new TableInfo.Column("facebook_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("friend_count", new TableInfo.Column("friend_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("show_ads", new TableInfo.Column("show_ads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
    final TableInfo _existingUsers = TableInfo.read(_db, "users");
    if (!_infoUsers.equals(_existingUsers)) {
      return new RoomOpenHelper.ValidationResult(false, "users(co.braterix.user.persistence.user.UserEntity).\n"
              + " Expected:\n" + _infoUsers + "\n"
              + " Found:\n" + _existingUsers);
    }
    // This is the last table checked, so a mismatch here is reported only after all six earlier
    // tables have matched.
    final HashMap<String, TableInfo.Column> _columnsUsersStats = new HashMap<String, TableInfo.Column>(4);
    _columnsUsersStats.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsersStats.put("won", new TableInfo.Column("won", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsersStats.put("lost", new TableInfo.Column("lost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsersStats.put("drew", new TableInfo.Column("drew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // users_stats is expected to have no foreign keys and no indices, matching its CREATE
    // statement above.
    final HashSet<TableInfo.ForeignKey> _foreignKeysUsersStats = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUsersStats = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUsersStats = new TableInfo("users_stats", _columnsUsersStats, _foreignKeysUsersStats, _indicesUsersStats);
    final TableInfo _existingUsersStats = TableInfo.read(_db, "users_stats");
    if (!_infoUsersStats.equals(_existingUsersStats)) {
      return new RoomOpenHelper.ValidationResult(false, "users_stats(co.braterix.user.persistence.stats.UserStatsEntity).\n"
              + " Expected:\n" + _infoUsersStats + "\n"
              + " Found:\n" + _existingUsersStats);
    }
    // Success is returned only when all seven tables match; the message is null because there is
    // nothing to report.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
