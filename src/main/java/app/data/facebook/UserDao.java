package app.data.facebook;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.categories.EntityUpsertHelper;

import converters.UserTypeConverter;

public final class UserDao {
    public final RoomDatabase database;

    public final UserTypeConverter typeConverter = new UserTypeConverter();

    public final UserInsertionAdapter insertAdapter;

    public final UserDeleteStatement deleteStatement;

    public final UserDeleteStatement deleteAllStatement;

    public final EntityUpsertionAdapter upsertAdapter;

    /**
     * The same classes are reused and told apart by kind. Kind 0 is the insert and single delete;
     * kind 1 is delete-all and the insert half of the upsert.
     */
    public UserDao(RoomDatabase __db) {
        database = __db;
        insertAdapter = new UserInsertionAdapter(this, __db, 0);
        deleteStatement = new UserDeleteStatement(__db, 0);
        deleteAllStatement = new UserDeleteStatement(__db, 1);
        upsertAdapter = new EntityUpsertionAdapter(new UserInsertionAdapter(this, __db, 1), new EntityUpsertHelper(this, __db, 1));
    }
}
