/*
 * Writes a batch of items inside a single transaction on the dao's database, as a Callable for
 * Room's coroutine execute. Kind 0 inserts through insertAdapter, and any other kind upserts
 * through upsertAdapter.
 */
package app.data.facebook;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
    public final int kind;

    public final UserDao dao;

    public final Iterable items;

    public InsertCallable(UserDao dao, Iterable items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    public final Unit runTransaction() {
        switch (kind) {
            case 0 : {
                Unit unit = Unit.INSTANCE;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the batch back, so no partial set of rows is kept.
                dao.database.beginTransaction();
                try {
                    dao.insertAdapter.insert(items);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                return unit;
            }
            default : {
                Unit unit_1 = Unit.INSTANCE;
                dao.database.beginTransaction();
                try {
                    dao.upsertAdapter.upsert(items);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                return unit_1;
            }
        }
    }

    /**
     * Returns Unit.INSTANCE after the transaction, which Room hands back as the suspend call's
     * result.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 : {
                runTransaction();
                return unit;
            }
            default : {
                runTransaction();
                return unit;
            }
        }
    }
}
