/*
 * Room shared statement whose SQL depends on queryType: 0 sets read and clicked to 1 for the row
 * matching the bound id, and any other value deletes every notification.
 */
package app.notifications.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationStatement extends SharedSQLiteStatement {
    public final int queryType;

    public NotificationStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "\n    UPDATE notifications\n    SET read = 1, clicked = 1\n    WHERE id = ?\n  ";
            default:
                return "\n    DELETE FROM notifications\n  ";
        }
    }
}
