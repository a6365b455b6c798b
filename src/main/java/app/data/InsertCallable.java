/*
 * Runs a batch write of entities through UserDao2's adapters inside one Room transaction, as the
 * Callable that UserDao2 hands to CoroutinesRoom.execute. The kind field picks the path: 0 goes
 * through userInsertAdapter and any other value goes through upsertAdapter. Both paths begin a
 * transaction on the dao's database, mark it successful and end it.
 */
package app.data;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
  public final int kind;
    public final Iterable entities;
    public final UserDao2 dao;
    /**
     * kind is stored without a check, so any value other than 0, not just 1, takes the upsert
     * path.
     */
    public InsertCallable(UserDao2 userDao, Iterable iterable, int i) {
        this.kind = i;
        this.dao = userDao;
        this.entities = iterable;
    }

  // Kind 0 inserts the entities, any other kind upserts them.
  public final Unit runInTransaction() {
    Unit unit = Unit.INSTANCE;
    UserDao2 userDao = this.dao;
    switch (kind) {
      case 0: {
        RoomDatabase roomDatabase = userDao.database;
        roomDatabase.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
          // finally block rolls the whole batch back.
          userDao.userInsertAdapter.insert(this.entities);
          roomDatabase.setTransactionSuccessful();
        } finally {
          roomDatabase.endTransaction();
        }
        return unit;
      }

      default: {
        RoomDatabase roomDatabase = userDao.database;
        roomDatabase.beginTransaction();
        try {
          userDao.upsertAdapter.upsert(this.entities);
          roomDatabase.setTransactionSuccessful();
        } finally {
          roomDatabase.endTransaction();
        }
        return unit;
      }
    }
  }

  @Override
  public final Object call() {
    Unit unit = Unit.INSTANCE;
    // runInTransaction does its own kind switch, so both branches end the same way and the caller
    // receives Unit.INSTANCE.
    switch (kind) {
      case 0:
        runInTransaction();
        return unit;

      default:
        runInTransaction();
        return unit;
    }
  }
}
