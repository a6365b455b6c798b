/*
 * Room DAO for the notifications table. insert and markAsClicked each hand a Callable to
 * CoroutinesRoom.execute with inTransaction set to true, and the result is delivered through the
 * continuation. The constructor builds an insertion helper and two shared statements: queryType 0
 * marks a row read and clicked by id, and queryType 1 deletes all rows.
 */
package app.notifications.model;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.categories.DatabaseTask;
import app.category.store.EntityInsertHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

 public final class CartDao implements NotificationDao {
   public final RoomDatabase database;

   public final EntityInsertHelper insertionAdapter;

    public final NotificationStatement deleteStatement;
    public final NotificationStatement updateStatement;

    /**
     * Construct Notification Dao with database
     *
     * @param database for notifications
     */
    public CartDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertHelper(this, database, 3);
        this.updateStatement = new NotificationStatement(database, 0);
        this.deleteStatement = new NotificationStatement(database, 1);
    }

    @Override
    public Object insert(final NotificationEntity notification, final Continuation<? super Unit> continuation) {
        // The DatabaseTask receives this DAO and the entity and runs inside Room's transaction.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(3, this, notification), continuation);
    }

    @Override
    public Object markAsClicked(final int id, final Continuation<? super Unit> continuation) {
        // NotificationUpdateTask binds id into updateStatement and runs it in its own transaction.
        return CoroutinesRoom.execute(database, true, new NotificationUpdateTask(this, id), continuation);
    }
}
