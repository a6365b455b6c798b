/*
 * Room DAO for category rows that runs its writes as suspend calls through CoroutinesRoom.execute
 * on the given database. insert wraps the insertion adapter in an explicit transaction, and
 * clearAll hands a BackgroundTask built on this DAO to the same executor with the in-transaction
 * flag set.
 */
package app.category.store;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import display.CategoryStatusConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryDao2 implements CategoryDao {
    public final RoomDatabase database;
    public final CategoryStatusConverter statusConverter = new CategoryStatusConverter();
    public final CategoryInsertionAdapter insertionAdapter;
    public final CategoryStatement statement;
    public CategoryDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new CategoryInsertionAdapter(
                this,
                database,
                0);
        this.statement = new CategoryStatement(
                this,
                database,
                0);
}

    @Override
    public RoomDatabase getDatabase() {
        return database;
    }

    @Override
    public Object insert(final List<CategoryEntity> categories, final Continuation<? super Unit> continuation) {
        // Marking the transaction successful before endTransaction is what commits it. If insert
        // throws, the finally block ends the transaction without that mark, so no row from the
        // list is kept.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(categories);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new BackgroundTask(this, 0), (Continuation) continuation);
    }
}
