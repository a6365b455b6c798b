/*
 * Room-backed implementation of the category statistics DAO. The constructor builds one insert
 * helper and two shared delete statements, all bound to the same database. Each suspend method
 * hands its work to a small task object. That object either runs through Room's coroutine executor
 * or inside a transaction.
 */
package app.categorystats.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.categories.DatabaseTask;
import app.category.store.EntityInsertHelper;

import display.CategoryStatusConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryStatisticsDao2 implements CategoryStatisticsDao {
  public final RoomDatabase database;

  public final CategoryStatusConverter converter = new CategoryStatusConverter();

  public final EntityInsertHelper insertionAdapter;

  public final DeleteCategoryStatisticsQuery deleteForUserStatement;

  public final DeleteCategoryStatisticsQuery deleteAllStatement;

  /**
   * Variant 0 gives the DELETE limited to one user_id, and variant 1 falls to the default branch,
   * which empties the whole table; both are defined in DeleteCategoryStatisticsQuery.createQuery.
   */
  public CategoryStatisticsDao2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertHelper(this,__db,2);
    this.deleteForUserStatement = new DeleteCategoryStatisticsQuery(__db,0);
    this.deleteAllStatement = new DeleteCategoryStatisticsQuery(__db,1);
  }

  @Override
  public Object clearAllByUserId(final String userId, final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom.execute to run the task inside a transaction.
    return CoroutinesRoom.execute(database, true, new DatabaseTask(2, this, userId), continuation);
  }

  @Override
  public Object insertForUser(final String userId, final CategoryStatisticsEntity statistics,
      final Continuation<? super Unit> continuation) {
    // The task is invoked directly with the caller's continuation, without the executor or
    // transaction wrapper the other methods use.
    return new CategoryStatisticsTask(1, userId, this, statistics).invoke(continuation);
  }

  @Override
  public Object upsert(final String userId, final List<CategoryStatisticsEntity> statistics,
      final Continuation<? super Unit> continuation) {
    // Clearing and inserting share one transaction, so readers never see the user without rows.
    return RoomDatabaseKt.<Unit>withTransaction(database, new CategoryStatisticsTask(0, userId, this, statistics), continuation);
  }

  @Override
  public Object upsert(final String userId, final CategoryStatisticsEntity statistics,
      final Continuation<? super Unit> continuation) {
    // The single-entity overload only delegates to insertForUser, so it opens no transaction of
    // its own, unlike the list overload.
    return insertForUser(userId, statistics, continuation);
  }
}
