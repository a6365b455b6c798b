package friend;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.categories.EntityUpsertHelper;
import converters.UserTypeConverter;

public final class FriendDao2 implements FriendDao {
    public final RoomDatabase database;
    public final FriendInsertAdapter insertAdapter;
    public final DeleteStatement deleteByUserStatement;
    public final DeleteStatement deleteAllStatement;
    public final UserTypeConverter converter;
    public final EntityUpsertionAdapter upsertAdapter;

    public FriendDao2(RoomDatabase database) {
        // The converter is created before the adapters, whose bind reads it from this DAO.
        converter = new UserTypeConverter();
        this.database = database;
        this.insertAdapter = new FriendInsertAdapter(this, database, 0);
        this.deleteByUserStatement = new DeleteStatement(database, 0);
        this.deleteAllStatement = new DeleteStatement(database, 1);
        // The upsert pairs the plain users INSERT (kind 1) with an update helper. A conflicting
        // insert then updates the existing user instead of failing.
        this.upsertAdapter = new EntityUpsertionAdapter(new FriendInsertAdapter(this, database, 1), new EntityUpsertHelper(this, database, 2));
    }
}
