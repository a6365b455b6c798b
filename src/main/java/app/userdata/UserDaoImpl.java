package app.userdata;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.categories.EntityUpsertHelper;
import app.category.store.DatabaseInsertHelper;
import app.category.store.EntityInsertHelper;

import converters.UserTypeConverter;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase __db;
    public final EntityUpsertionAdapter __upsertionAdapterOfDbUserModel;
    public final DatabaseInsertHelper __upsertionAdapterOfDbUserModel_1;
    public final UserTypeConverter __typeTypeConverter;

    public UserDaoImpl(RoomDatabase __db) {
        super();
        // The converter is assigned before any helper is handed this, so it is already set if a
        // helper reads it.
        this.__typeTypeConverter = new UserTypeConverter();
        this.__db = __db;
        this.__upsertionAdapterOfDbUserModel_1 = new DatabaseInsertHelper(this, __db, 4);
        // Upsert pairs an insertion helper with an update helper in one adapter.
        this.__upsertionAdapterOfDbUserModel = new EntityUpsertionAdapter<>(new EntityInsertHelper(this, __db, 6), new EntityUpsertHelper(this, __db, 7));
    }
}
