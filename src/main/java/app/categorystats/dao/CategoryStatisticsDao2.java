package app.categorystats.dao;

import androidx.room.RoomDatabase;

import app.category.store.EntityInsertHelper;

import display.CategoryStatusConverter;

public final class CategoryStatisticsDao2 implements CategoryStatisticsDao {
  public final RoomDatabase database;

  /**
   * Held per DAO so the query classes can reach it through this instance.
   */
  public final CategoryStatusConverter converter = new CategoryStatusConverter();

  public final EntityInsertHelper insertionAdapter;

  public final DeleteCategoryStatisticsQuery deleteForUserStatement;

  public final DeleteCategoryStatisticsQuery deleteAllStatement;

  public CategoryStatisticsDao2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertHelper(this,__db,2);
    // Variant 0 deletes one user's rows through a bound user_id; variant 1 clears the whole table.
    this.deleteForUserStatement = new DeleteCategoryStatisticsQuery(__db,0);
    this.deleteAllStatement = new DeleteCategoryStatisticsQuery(__db,1);
  }
}
