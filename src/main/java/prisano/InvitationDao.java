package prisano;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.categories.EntityUpsertHelper;
import typeconverters.UserTypeConverter;

public final class InvitationDao {
    public final RoomDatabase database;
    public final InvitationInsertAdapter insertAdapter;
    public final InvitationDeleteStatement deleteInvitation;
    public final InvitationDeleteStatement deleteAll;
    public final EntityUpsertionAdapter upsertAdapter;
    public final UserTypeConverter converters;

    public InvitationDao(RoomDatabase roomDatabase) {
        this.converters = new UserTypeConverter();
        this.database = roomDatabase;
        // These kind numbers must match the switches in the adapter and statement classes.
        this.insertAdapter = new InvitationInsertAdapter(this, roomDatabase, 0);
        this.deleteInvitation = new InvitationDeleteStatement(roomDatabase, 0);
        this.deleteAll = new InvitationDeleteStatement(roomDatabase, 1);
        // Upserts users: inserts first, and on a conflict falls back to the update helper.
        this.upsertAdapter = new EntityUpsertionAdapter(new InvitationInsertAdapter(this, roomDatabase, 1), new EntityUpsertHelper(this, roomDatabase, 4));
    }
}
