/*
 * Callable that the DAO hands to CoroutinesRoom to write a batch of entities in one explicit
 * transaction. Kind 0 inserts pending invitations through the DAO's insertAdapter, and any other
 * kind upserts users through its upsertAdapter. Both paths return Unit, so the suspending caller
 * completes with no value.
 */
package prisano;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InvitationWriteTask implements Callable {
    public final int kind;
    public final InvitationDao dao;
    public final Iterable entities;

    public InvitationWriteTask(InvitationDao invitationDao, Iterable iterable, int i) {
        this.kind = i;
        this.dao = invitationDao;
        this.entities = iterable;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Iterable iterable = this.entities;
        InvitationDao invitationDao = this.dao;
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = invitationDao.database;
                // setTransactionSuccessful runs only if the insert returns normally; if it throws,
                // endTransaction in finally rolls back the whole batch.
                roomDatabase.beginTransaction();
                try {
                    invitationDao.insertAdapter.insert(iterable);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = invitationDao.database;
                roomDatabase2.beginTransaction();
                try {
                    // Same pattern: a failure on any user leaves none of the batch written.
                    invitationDao.upsertAdapter.upsert(iterable);
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Both cases do the same work, because execute already branches on kind.
        switch (i) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
