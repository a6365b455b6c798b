package app.ranking;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.category.store.DatabaseInsertHelper;
import app.category.store.EntityInsertHelper;
import app.categories.EntityUpsertHelper;
import app.persistence.UserTypeConverter;

/**
 * A Room dao. Callables and helpers reach the database through this instance.
 */
public final class RankDao {
    public final UserTypeConverter converter = new UserTypeConverter();
    public final RoomDatabase database;
    public final DatabaseInsertHelper insertionAdapter;
    public final EntityUpsertionAdapter upsertionAdapter;

    public RankDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new DatabaseInsertHelper(this, roomDatabase, 2);
        // Upsert tries an insert first and falls back to an update on conflict. Both helpers share
        // this dao and database.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertHelper(this, roomDatabase, 4), new EntityUpsertHelper(this, roomDatabase, 5));
    }
}
