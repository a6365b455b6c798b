/*
 * Room DAO for the users table. It holds the database, insert and upsert helpers, a type converter
 * and a shared DELETE FROM users statement, and it runs upsert as a transactional coroutine task.
 */
package app.userdata;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.DatabaseInsertHelper;
import app.category.store.EntityInsertHelper;

import converters.UserTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter upsertAdapter;
    public final DatabaseInsertHelper __upsertionAdapterOfDbUserModel_1;
    public final UserTypeConverter __typeTypeConverter;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase database) {
        super();
        // Set before the helpers that receive this are built.
        this.__typeTypeConverter = new UserTypeConverter();
        this.database = database;
        this.__upsertionAdapterOfDbUserModel_1 = new DatabaseInsertHelper(this, database, 4);
        // Room's upsertion adapter tries the insert helper first and falls back to the update
        // helper when the row already exists.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertHelper(this, database, 6), new EntityUpsertHelper(this, database, 7));
        // SharedSQLiteStatement compiles the query once and reuses it across calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public Object upsert(final UserEntity user, final Continuation<? super Unit> continuation) {
        // true runs the task inside a transaction; the call suspends until DatabaseTask kind 16
        // finishes.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(16, this, user), continuation);
    }
}
