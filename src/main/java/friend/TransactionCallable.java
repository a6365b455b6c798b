/*
 * Serves as the Callable that FriendDao2 hands to CoroutinesRoom.execute. writeInTransaction opens
 * a transaction on the dao's database, writes through the adapter that kind selects, marks success
 * and ends the transaction. If the write throws, the transaction ends without being marked
 * successful, so Room rolls it back, and the throwable is rethrown to the caller.
 */
package friend;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes the given entities inside a database transaction: kind 0 inserts friends, any other kind upserts users.
 */
public final class TransactionCallable implements Callable {
    public final int kind;
    public final FriendDao2 dao;
    public final Iterable entities;
    public TransactionCallable(FriendDao2 dao, Iterable entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override public final Object call() {
        switch (kind) {
            case 0:
                return writeInTransaction();
            default:
                return writeInTransaction();
        }
    }

    public final Unit writeInTransaction() {
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    dao.insertAdapter.insert(entities);
                    break;
                default:
                    dao.upsertAdapter.upsert(entities);
                    break;
            }
            // Success must be marked before endTransaction. Otherwise ending the transaction
            // discards the writes.
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            roomDatabase.endTransaction();
            return unit;
        } catch (Throwable th) {
            roomDatabase.endTransaction();
            throw th;
        }
    }
}
