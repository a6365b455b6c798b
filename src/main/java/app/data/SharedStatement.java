/*
 * Supplies the SQL for a reusable Room statement chosen by kind: 0 sets a user's type by id with
 * two bind arguments, and any other value empties search_users with none.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedStatement extends SharedSQLiteStatement {
  public final int kind;

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "\n    UPDATE users \n    SET type = ?\n    WHERE id = ?\n  ";
      default:
        return "\n    DELETE FROM search_users\n  ";
    }
  }

  public SharedStatement(RoomDatabase database, int i) {
    super(database);
    this.kind = i;
  }
}
