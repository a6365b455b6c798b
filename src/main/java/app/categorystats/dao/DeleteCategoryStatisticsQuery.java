/*
 * Supplies Room's shared, reusable delete statement for category statistics. Variant 0 deletes the
 * rows of one user bound through user_id, and any other variant empties the table.
 */
package app.categorystats.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCategoryStatisticsQuery extends SharedSQLiteStatement {
  public final int variant;

  public DeleteCategoryStatisticsQuery(RoomDatabase __db, int variant) {
    super(__db);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "\n    DELETE FROM category_statistics\n    WHERE user_id = ?\n  ";
      default:
        return "\n    DELETE FROM category_statistics\n  ";
    }
  }
}
