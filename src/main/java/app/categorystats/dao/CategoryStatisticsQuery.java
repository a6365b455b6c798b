/*
 * Runs one prepared Room query and maps its joined rows into CategoryStatisticsEntity objects,
 * each with an embedded CategoryEntity. The mode chosen at construction decides the result shape.
 * Mode 0 reads at most the first row and returns one entity or null, and any other mode returns a
 * list of every row. Both readers look up column indices by name, copy each column into a
 * temporary, and build the category before the statistics entity that holds it. The cursor is
 * closed in a finally block. The prepared statement is released only when the object is finalized,
 * not after call().
 */
package app.categorystats.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.category.store.CategoryEntity;

import co.braterix.categories.CategoryStatus;

import display.CategoryStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The same Callable serves both query shapes, so a caller must pass a mode that matches the
 * statement it built, since the column set is identical for both.
 */
public final class CategoryStatisticsQuery implements Callable<Object> {
  public final int mode;
  public final CategoryStatisticsDao2 __category_statistics_dao_impl;

  /**
   * This holds the prepared statement, with its arguments already bound, that both readers
   * execute; it is released in finalize.
   */
  public final RoomSQLiteQuery __rawStmt;

  public CategoryStatisticsQuery(CategoryStatisticsDao2 __category_statistics_dao_impl, RoomSQLiteQuery query, int mode) {
    this.mode = mode;
    this.__category_statistics_dao_impl = __category_statistics_dao_impl;
    this.__rawStmt = query;
  }

  @Override
  public final Object call() {
    // Only 0 selects the single-row reader; every other value, including negative ones, goes to
    // the list reader.
    switch (mode) {
      case 0:
        return get0();
      default:
        return get1();
    }
  }

  private List<CategoryStatisticsEntity> get1(
          ) {
    // The false argument asks DBUtil.query for the live cursor rather than a copied one, and null
    // passes no cancellation signal.
    Cursor _cursor = DBUtil.query(__category_statistics_dao_impl.database, __rawStmt, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if the query lacks any of these nineteen columns;
      // the finally block still closes the cursor when that happens.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfWon = CursorUtil.getColumnIndexOrThrow(_cursor, "won");
      int _cursorIndexOfLost = CursorUtil.getColumnIndexOrThrow(_cursor, "lost");
      int _cursorIndexOfDrew = CursorUtil.getColumnIndexOrThrow(_cursor, "drew");
      int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
      int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
      int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "category_icon");
      int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "category_img");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "category_status");
      int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "category_order_number");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
      int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_questions_count");
      int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner_url");
      int _cursorIndexOfBannerTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner_target_url");
      // The list is presized to the cursor's row count, so a query with no rows returns an empty
      // list, never null.
      final List<CategoryStatisticsEntity> _result = new ArrayList<CategoryStatisticsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryStatisticsEntity _item;
        final long _tmpId;
        // Primitive columns such as id, won, lost, drew, position, level and points are read
        // straight into long or int without an isNull check, while each String column is checked
        // first and kept as null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpWon;
        _tmpWon = _cursor.getInt(_cursorIndexOfWon);
        final int _tmpLost;
        _tmpLost = _cursor.getInt(_cursorIndexOfLost);
        final int _tmpDrew;
        _tmpDrew = _cursor.getInt(_cursorIndexOfDrew);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final long _tmpPoints;
        _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final CategoryStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        __category_statistics_dao_impl.converter.getClass();
        // The status text, possibly null, is turned into a CategoryStatus by the static converter
        // method before the category is built.
        _tmpStatus = CategoryStatusConverter.toCategoryStatus(_tmp);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpQuestionsCount;
        _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpBannerTargetUrl;
        if (_cursor.isNull(_cursorIndexOfBannerTargetUrl)) {
          _tmpBannerTargetUrl = null;
        } else {
          _tmpBannerTargetUrl = _cursor.getString(_cursorIndexOfBannerTargetUrl);
        }
        final CategoryEntity _tmpCategory;
        // The category_-prefixed columns form the embedded CategoryEntity, which becomes the last
        // constructor argument. For example, a row with won 3, lost 1 and drew 0 yields an entity
        // with those counts wrapped around its category.
        _tmpCategory = new CategoryEntity(_tmpId_1,_tmpLabel,_tmpColor,_tmpIcon,_tmpImg,_tmpStatus,_tmpOrderNumber,_tmpDescription,_tmpQuestionsCount,_tmpBannerUrl,_tmpBannerTargetUrl);
        _item = new CategoryStatisticsEntity(_tmpId,_tmpUserId,_tmpWon,_tmpLost,_tmpDrew,_tmpPosition,_tmpLevel,_tmpPoints,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private CategoryStatisticsEntity get0(
          ) {
    Cursor _cursor = DBUtil.query(__category_statistics_dao_impl.database, __rawStmt, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfWon = CursorUtil.getColumnIndexOrThrow(_cursor, "won");
      int _cursorIndexOfLost = CursorUtil.getColumnIndexOrThrow(_cursor, "lost");
      int _cursorIndexOfDrew = CursorUtil.getColumnIndexOrThrow(_cursor, "drew");
      int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
      int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
      int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "category_icon");
      int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "category_img");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "category_status");
      int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "category_order_number");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
      int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_questions_count");
      int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner_url");
      int _cursorIndexOfBannerTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_banner_target_url");
      final CategoryStatisticsEntity _result;
      // Only the first row is read; any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpWon;
        _tmpWon = _cursor.getInt(_cursorIndexOfWon);
        final int _tmpLost;
        _tmpLost = _cursor.getInt(_cursorIndexOfLost);
        final int _tmpDrew;
        _tmpDrew = _cursor.getInt(_cursorIndexOfDrew);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final long _tmpPoints;
        _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
        final String _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final CategoryStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        __category_statistics_dao_impl.converter.getClass();
        _tmpStatus = CategoryStatusConverter.toCategoryStatus(_tmp);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpQuestionsCount;
        _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpBannerTargetUrl;
        if (_cursor.isNull(_cursorIndexOfBannerTargetUrl)) {
          _tmpBannerTargetUrl = null;
        } else {
          _tmpBannerTargetUrl = _cursor.getString(_cursorIndexOfBannerTargetUrl);
        }
        final CategoryEntity _tmpCategory;
        _tmpCategory = new CategoryEntity(_tmpId_1,_tmpLabel,_tmpColor,_tmpIcon,_tmpImg,_tmpStatus,_tmpOrderNumber,_tmpDescription,_tmpQuestionsCount,_tmpBannerUrl,_tmpBannerTargetUrl);
        _result = new CategoryStatisticsEntity(_tmpId,_tmpUserId,_tmpWon,_tmpLost,_tmpDrew,_tmpPosition,_tmpLevel,_tmpPoints,_tmpCategory);
      } else {
        // When the query matches nothing, the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    switch (mode) {
      case 0:
        __rawStmt.release();
        break;
      default:
        __rawStmt.release();
        break;
    }
  }
}
