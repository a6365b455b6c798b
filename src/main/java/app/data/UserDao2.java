/*
 * Implements the search-user DAO over a Room database. Each suspend-style method hands its work,
 * together with the caller's Continuation, to CoroutinesRoom.execute or withTransaction and
 * returns what that call returns. Writes go through adapters and shared statements that the
 * constructor builds once and the DAO keeps for its lifetime. The kind numbers passed to
 * InsertCallable, SharedStatement and UserInsertAdapter choose each helper's query or path. The
 * count is read straight from search_users with a cursor.
 */
package app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.EntityUpsertHelper;
import app.category.store.BackgroundTask;
import app.userdata.UserEntity;

import co.braterix.user.UserType;
import co.braterix.user.persistence.friend.search.SearchUserDao;

import converters.UserTypeConverter;

import friend.FriendQueryFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao2 implements SearchUserDao {
  public final UserTypeConverter userTypeConverter = new UserTypeConverter();
  public final RoomDatabase database;
  public final UserInsertAdapter userInsertAdapter;
  public final SharedStatement updateStatement;
  public final SharedStatement deleteStatement;
  public final EntityUpsertionAdapter upsertAdapter;

  public UserDao2(final RoomDatabase database) {
    this.database = database;
    this.userInsertAdapter = new UserInsertAdapter(this, database, 0);
    this.updateStatement = new SharedStatement(database, 0);
    this.deleteStatement = new SharedStatement(database, 1);
    // EntityUpsertionAdapter tries the users INSERT from UserInsertAdapter kind 1 first and falls
    // back to the second adapter on a unique-constraint conflict.
    this.upsertAdapter = new EntityUpsertionAdapter<>(new UserInsertAdapter(this, database, 1), new EntityUpsertHelper(this, database, 3));
  }

  @Override
  public Object getSearchUsersCount(final Continuation<? super Integer> continuation) {
    // The query comes from Room's pool and is released in the finally block below after the cursor
    // closes, whether or not reading succeeds.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM search_users", 0);
    // The false argument runs the read without a surrounding transaction.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        // An empty cursor yields 0; otherwise the single COUNT(*) column is read.
        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
        cursor.close();
        query.release();
      }
    }, continuation);
  }

  @Override
  public Object insertSearchUsers(final boolean isRefresh, final List<UserEntity> users, final Continuation<? super Unit> continuation) {
    // The refresh flag and the list go to FriendQueryFunction, whose work runs inside one
    // coroutine transaction.
    return RoomDatabaseKt.<Unit>withTransaction(database, new FriendQueryFunction(this, isRefresh, users, 1), continuation);
  }

  @Override
  public Object upsertUsers(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
    // Kind 1 routes the list through upsertAdapter into users; the true flag asks for a
    // transaction around the callable.
    return CoroutinesRoom.execute(database, true, new InsertCallable(this, users, 1), continuation);
  }

  @Override
  public Object insert(final List<SearchUserEntity> entities, final Continuation<? super Unit> continuation) {
    // Kind 0 routes the list through userInsertAdapter into search_users.
    return CoroutinesRoom.execute(database, true, new InsertCallable(this, entities, 0), continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new BackgroundTask(this, 6), (Continuation) continuation);
  }

  @Override
  public Object updateUserType(final UserType type, final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      // The statement is taken from updateStatement's shared slot and handed back in the outer
      // finally, even if binding the id or the update throws.
      final SupportSQLiteStatement statement = updateStatement.acquire();
      final String typeName = UserTypeConverter.fromUserType(type);
      if (typeName == null) {
        // A null converted name is bound as SQL NULL in the type placeholder.
        statement.bindNull(1);
      } else {
        statement.bindString(1, typeName);
      }
      statement.bindString(2, userId);
      try {
        database.beginTransaction();
        try {
          // Only a completed executeUpdateDelete reaches setTransactionSuccessful; if it throws,
          // endTransaction rolls the change back.
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        updateStatement.release(statement);
      }
    }, continuation);
  }
}
