package app.data;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.categories.EntityUpsertHelper;

import converters.UserTypeConverter;

public final class UserDao2 implements UserDao {
  public final UserTypeConverter userTypeConverter = new UserTypeConverter();
  public final RoomDatabase database;
  public final UserInsertAdapter userInsertAdapter;
  public final SharedStatement updateStatement;
  public final SharedStatement deleteStatement;
  public final EntityUpsertionAdapter upsertAdapter;

  public UserDao2(final RoomDatabase database) {
    this.database = database;
    // The kind 0 adapter targets search_users, and the kind 1 adapter inside the upsert targets
    // users.
    this.userInsertAdapter = new UserInsertAdapter(this, database, 0);
    // Kind 0 updates a user's type; kind 1 clears search_users.
    this.updateStatement = new SharedStatement(database, 0);
    this.deleteStatement = new SharedStatement(database, 1);
    // The upsert pairs the users insert adapter with the helper.
    this.upsertAdapter = new EntityUpsertionAdapter<>(new UserInsertAdapter(this, database, 1), new EntityUpsertHelper(this, database, 3));
  }
}
