/*
 * Room data access for user rows. The constructor builds every statement and adapter once against
 * the given database. Each interface method then passes a small task to Room's coroutine helpers
 * along with the caller's Continuation, and returns what those helpers return. Both insertion
 * adapters keep a reference to this dao so they can use its typeConverter.
 */
package app.data.facebook;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.BackgroundTask;
import app.userdata.UserEntity;

import co.braterix.user.persistence.facebook.FacebookFriendDao;
import co.braterix.user.persistence.facebook.FacebookFriendDaoKt;

import converters.UserTypeConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao implements FacebookFriendDao {
    public final RoomDatabase database;

    /**
     * Used by the kind 1 insertion adapter to turn a user type into the string stored in the type
     * column.
     */
    public final UserTypeConverter typeConverter = new UserTypeConverter();

    public final UserInsertionAdapter insertAdapter;

    public final UserDeleteStatement deleteStatement;

    public final UserDeleteStatement deleteAllStatement;

    public final EntityUpsertionAdapter upsertAdapter;

    public UserDao(RoomDatabase __db) {
        database = __db;
        // The kind 0 adapter writes the table with only a user_id column; deleteStatement (kind 0)
        // removes one row by user_id and deleteAllStatement (kind 1) empties that table.
        insertAdapter = new UserInsertionAdapter(this, __db, 0);
        deleteStatement = new UserDeleteStatement(__db, 0);
        deleteAllStatement = new UserDeleteStatement(__db, 1);
        // The upsert pairs a plain kind 1 insert into users with an update helper; Room's
        // upsertion adapter tries the insert and falls back to the update when the row already
        // exists.
        upsertAdapter = new EntityUpsertionAdapter(new UserInsertionAdapter(this, __db, 1), new EntityUpsertHelper(this, __db, 1));
    }

    @Override
    public Object insertOrUpdate(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // withTransaction wraps clearAllAndInsert, so the clear and the inserts commit together or
        // not at all.
        return RoomDatabaseKt.<Unit>withTransaction(database,
            transaction -> FacebookFriendDaoKt.clearAllAndInsert(this, users, transaction), continuation);
    }

    @Override
    public Object upsertUsers(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable in a transaction; kind 1 makes
        // InsertCallable upsert rather than insert.
        return CoroutinesRoom.execute(database, true, new InsertCallable(this, users, 1), continuation);
    }

    @Override
    public Object insert(final List<FacebookUserEntity> entities, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertCallable(this, entities, 0), continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new BackgroundTask(this, 4), (Continuation) continuation);
    }

    @Override
    public Object markInvited(final String userId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseTask(6, this, userId), continuation);
    }
}
