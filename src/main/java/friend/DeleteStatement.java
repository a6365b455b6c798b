/*
 * Supplies Room's reusable delete SQL by kind. Kind 0 deletes the friends rows whose user_id
 * matches the value bound at index 1, and any other kind deletes every row in friends.
 */
package friend;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;
    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override public final String createQuery() {
        switch (kind) {
            case 0:
                return "\n    DELETE FROM friends\n    WHERE user_id = ?\n  ";
            default:
                return "\n    DELETE FROM friends\n  ";
        }
    }
}
