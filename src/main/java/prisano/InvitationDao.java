/*
 * Room-backed implementation of the invitation DAO, writing the pending_invitations and users
 * tables. The constructor builds every statement helper once against the given database. Each
 * write method wraps a task object in CoroutinesRoom.execute, which runs it as a suspending call
 * on Room's executor; the true argument marks the call as a transaction. refreshWithInvitations
 * instead opens a coroutine transaction and delegates to clearAllAndInsert, so the clear and the
 * reinsert either commit together or roll back together.
 */
package prisano;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.categories.DatabaseTask;
import app.categories.EntityUpsertHelper;
import app.category.store.BackgroundTask;
import app.userdata.UserEntity;
import co.braterix.user.persistence.invitation.InvitationDaoKt;
import converters.UserTypeConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InvitationDao implements co.braterix.user.persistence.invitation.InvitationDao {
    public final RoomDatabase database;
    public final InvitationInsertAdapter insertAdapter;
    public final InvitationDeleteStatement deleteInvitation;
    public final InvitationDeleteStatement deleteAll;
    public final EntityUpsertionAdapter upsertAdapter;
    public final UserTypeConverter converters;

    public InvitationDao(RoomDatabase roomDatabase) {
        // The users insert adapter reads this converter through the DAO to turn a UserType into
        // the stored type text.
        this.converters = new UserTypeConverter();
        this.database = roomDatabase;
        // Kind 0 selects the pending_invitations INSERT OR REPLACE statement; the same class with
        // kind 1 builds the users insert used by the upsert adapter below.
        this.insertAdapter = new InvitationInsertAdapter(this, roomDatabase, 0);
        // Kind 0 deletes one invitation by its bound id, while kind 1 (deleteAll) clears every
        // pending invitation.
        this.deleteInvitation = new InvitationDeleteStatement(roomDatabase, 0);
        this.deleteAll = new InvitationDeleteStatement(roomDatabase, 1);
        // Room's EntityUpsertionAdapter inserts through the first adapter and, when that insert
        // hits a unique-constraint conflict, updates through the second.
        this.upsertAdapter = new EntityUpsertionAdapter(new InvitationInsertAdapter(this, roomDatabase, 1), new EntityUpsertHelper(this, roomDatabase, 4));
    }

    @Override
    public Object refreshWithInvitations(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // Returns Object because the suspending call may yield the coroutine suspension marker
        // instead of Unit.
        return RoomDatabaseKt.<Unit>withTransaction(database,
            transaction -> InvitationDaoKt.clearAllAndInsert(this, users, transaction), continuation);
    }

    @Override
    public Object upsertUsers(final List<UserEntity> users, final Continuation<? super Unit> continuation) {
        // Kind 1 task: upserts all given users inside one transaction.
        return CoroutinesRoom.execute(database, true, new InvitationWriteTask(this, users, 1), continuation);
    }

    @Override
    public Object insert(final List<InvitationEntity> entities, final Continuation<? super Unit> continuation) {
        // Kind 0 task: inserts or replaces all given pending invitations inside one transaction.
        return CoroutinesRoom.execute(database, true, new InvitationWriteTask(this, entities, 0), continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new BackgroundTask(this, 7), (Continuation) continuation);
    }

    @Override
    public Object deleteInvitation(final String invitationId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DatabaseTask(11, this, invitationId), continuation);
    }
}
