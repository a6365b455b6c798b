/*
 * Callable run by CartDao.markAsClicked. It acquires the DAO's shared update statement, binds
 * notificationId and executes the update inside a transaction, then returns Unit.
 */
package app.notifications.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class NotificationUpdateTask implements Callable {
    public final CartDao dao;
    public final int notificationId;

    public NotificationUpdateTask(CartDao dao, int notificationId) {
        this.dao = dao;
        this.notificationId = notificationId;
    }

    @Override
    public final Object call() {
        CartDao cartDao = dao;
        SharedSQLiteStatement updateStatement = cartDao.updateStatement;
        RoomDatabase database = cartDao.database;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Index 1 is the first "?" placeholder, since SQLite parameters are 1-based.
        statement.bindLong(1, notificationId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only if the update didn't throw, so
                // endTransaction rolls back on failure.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement to the shared pool even if
            // beginTransaction throws.
            updateStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
