/*
 * Room data access for the friends table, built on one RoomDatabase. The constructor prepares the
 * statements and adapters once, and later calls reuse them. Each method passes its work to
 * CoroutinesRoom.execute or withTransaction with the caller's Continuation and returns what that
 * call returns. Every write passes true for the transaction flag, so it runs inside a Room
 * transaction, while the count query passes false.
 */
package friend;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.BackgroundTask;
import app.userdata.UserEntity;
import converters.UserTypeConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FriendDao2 implements FriendDao {
    public final RoomDatabase database;
    public final FriendInsertAdapter insertAdapter;
    public final DeleteStatement deleteByUserStatement;
    public final DeleteStatement deleteAllStatement;
    public final UserTypeConverter converter;
    public final EntityUpsertionAdapter upsertAdapter;

    public FriendDao2(RoomDatabase database) {
        converter = new UserTypeConverter();
        this.database = database;
        // The kind 0 adapter writes user ids into friends with INSERT OR REPLACE.
        this.insertAdapter = new FriendInsertAdapter(this, database, 0);
        this.deleteByUserStatement = new DeleteStatement(database, 0);
        this.deleteAllStatement = new DeleteStatement(database, 1);
        // Room's upsertion adapter first tries the insert adapter of kind 1, which targets users.
        // On a unique-constraint conflict it falls back to the update helper.
        this.upsertAdapter = new EntityUpsertionAdapter(new FriendInsertAdapter(this, database, 1), new EntityUpsertHelper(this, database, 2));
    }

    @Override
    public Object getCount(final Continuation<? super Integer> continuation) {
        // The pooled query takes zero bind arguments and must be released after use, which the
        // finally block does even when reading throws.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM friends", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // An empty cursor yields 0.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object insertOrUpdate(final boolean isRefresh, final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // withTransaction runs FriendQueryFunction of kind 0, which passes isRefresh as the
        // clear-first flag to FriendDaoKt.clearAllAndInsert.
        return RoomDatabaseKt.<Unit>withTransaction(database, new FriendQueryFunction(this, isRefresh, users, 0), continuation);
    }

    @Override
    public Object upsertUsers(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // TransactionCallable with kind 1 upserts the users through the upsertion adapter.
        return CoroutinesRoom.execute(database, true, new TransactionCallable(this, users, 1), continuation);
    }

    @Override
    public Object insert(final List<FriendEntity> entities, final Continuation<? super Unit> continuation) {
        // TransactionCallable with kind 0 inserts the friend rows through the INSERT OR REPLACE
        // adapter.
        return CoroutinesRoom.execute(database, true, new TransactionCallable(this, entities, 0), continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new BackgroundTask(this, 5), (Continuation) continuation);
    }

    @Override
    public Object delete(final String userId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseTask(8, this, userId), continuation);
    }
}
