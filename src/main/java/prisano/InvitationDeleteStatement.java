/*
 * Reusable DELETE statement on pending_invitations whose SQL is chosen by kind: 0 removes the row
 * matching one bound invitation_id, and any other value clears the whole table.
 */
package prisano;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InvitationDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public InvitationDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The single placeholder must be bound to an invitation id before the statement
                // executes.
                return "\n    DELETE FROM pending_invitations\n    WHERE invitation_id = ?\n  ";
            default:
                return "\n    DELETE FROM pending_invitations\n  ";
        }
    }
}
