/*
 * Room DAO for user stats. The constructor builds an insert helper, an upsert adapter pairing
 * insert and update adapters, and a shared delete-all statement, all bound to one database.
 * upsertCategoryStats performs its write as a suspending transaction.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.DatabaseInsertHelper;
import app.category.store.EntityInsertHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UpsertDaoImpl implements EntityDao {
    public final RoomDatabase database;
    public final DatabaseInsertHelper insertionAdapter;
    public final EntityUpsertionAdapter upsertAdapter;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;


    public UpsertDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new DatabaseInsertHelper(this, database, 3);
        upsertAdapter = new EntityUpsertionAdapter<>(
            new EntityInsertHelper(this, database, 5), new EntityUpsertHelper(this, database, 6));
        // SharedSQLiteStatement reuses one compiled statement. This one clears every row of
        // users_stats.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users_stats";
            }
        };
    }

    @Override
    public Object upsertCategoryStats(final String userId, final UserStatsEntity stats, final Continuation<? super Unit> continuation) {
        // A new entity is built from userId and the won, lost and drew counts.
        // CoroutinesRoom.execute with true then runs DatabaseTask inside a transaction and
        // completes through the continuation.
        final UserStatsEntity entity = new UserStatsEntity(userId, stats.won, stats.lost, stats.drew);
        return CoroutinesRoom.execute(database, true, new DatabaseTask(14, this, entity), continuation);
    }
}
