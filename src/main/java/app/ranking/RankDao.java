/*
 * Room-backed rank storage: holds the database, insertion and upsertion helpers and a reusable
 * delete statement, and runs its two write operations as suspending transactions through
 * CoroutinesRoom. The helpers and tasks receive this DAO, so they can reach its database and type
 * converter.
 */
package app.ranking;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.DatabaseInsertHelper;
import app.category.store.EntityInsertHelper;
import converters.UserTypeConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RankDao implements co.braterix.user.persistence.rank.RankDao {
    public final UserTypeConverter converter = new UserTypeConverter();
    public final RoomDatabase database;
    public final DatabaseInsertHelper insertionAdapter;
    public final EntityUpsertionAdapter upsertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public RankDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new DatabaseInsertHelper(this, roomDatabase, 2);
        // Upserts pair an insert helper with an update helper, both bound to this DAO and
        // database.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertHelper(this, roomDatabase, 4), new EntityUpsertHelper(this, roomDatabase, 5));
        // Removes the stored ranks of the category bound as parameter 1.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "\n    DELETE FROM ranks\n    WHERE category_id = ?\n  ";
            }
        };
    }

    @Override
    public Object removeFriendsRanks(final String categoryId, final Continuation<? super Unit> continuation) {
        // Runs a DatabaseTask holding this DAO and the category id inside a transaction; the
        // continuation resumes the caller when it finishes.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(12, this, categoryId), continuation);
    }

    @Override
    public Object insertRanks(final List<RankEntity> ranks, final Continuation<? super Unit> continuation) {
        // Same transactional path as above, with the ranks list handed to the task.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(13, this, ranks), continuation);
    }
}
