/*
 * Supplies delete SQL for a reusable Room statement. Kind 0 deletes the row whose user_id matches
 * the bound argument, and any other kind deletes every row in the table.
 */
package app.data.facebook;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public UserDeleteStatement(RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            // Callers must bind argument 1 for kind 0; the default query takes no arguments.
            case 0 : return "\n    DELETE FROM facebook_users\n    WHERE user_id = ?\n  ";
            default : return "\n    DELETE FROM facebook_users\n  ";
        }
    }
}
