package app.data.facebook;

import cf.p;

import java.util.concurrent.Callable;

/**
 * Runs a batch write inside one transaction. Kind 0 inserts through insertAdapter; any other kind
 * upserts through upsertAdapter.
 */
public final class InsertCallable implements Callable {
    public final int kind;

    public final UserDao dao;

    public final Iterable items;

    public InsertCallable(UserDao dao, Iterable items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    public final p runTransaction() {
        switch (kind) {
            case 0 : {
                p unit = p.a;
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached. A failing item therefore leaves none of the batch written.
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
                p unit_1 = p.a;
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

    @Override
    public final Object call() {
        p unit = p.a;
        // Both branches behave the same way; runTransaction does the choice by kind.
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
