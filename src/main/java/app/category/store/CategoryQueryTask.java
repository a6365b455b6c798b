/*
 * Runs a Room query against the category table and maps the cursor rows into CategoryEntity
 * objects, either as a full list or as a single entity. The type chosen at construction selects
 * the branch in call, and both branches read the same eleven columns by name. Each cursor is
 * closed in a finally block once mapping ends. The query object is not released by call itself but
 * only when this task is finalized.
 */
package app.category.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.braterix.categories.CategoryStatus;

import display.CategoryStatusConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryQueryTask implements Callable {
    /**
     * Chosen by the caller; call compares it only with 0, and finalize does the same work for
     * every value.
     */
    public final int type;
    public final CategoryDao2 dao;
    /**
     * Held by this task: it is handed to DBUtil.query on every call and returned to Room in
     * finalize.
     */
    public final RoomSQLiteQuery query;

    public CategoryQueryTask(
            CategoryDao2 dao,
            RoomSQLiteQuery query,
            int type) {
        this.type = type;
        this.dao = dao;
        this.query = query;
}

    // Type 0 reads every row into a list, any other type reads only the first row (or null).
    @Override
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        CategoryDao2 categoryDao = this.dao;
        switch (type) {
            case 0:
                // Runs the query on the DAO's database with maybeCopy false and no cancellation
                // signal; the resulting cursor must be closed by this code.
                Cursor rawQuery = DBUtil.query(
                        categoryDao.database,
                        roomSQLiteQuery,
                        false,
                        null);
                try {
                    // Column positions are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException when the query lacks a
                    // column, so any query passed here must select all eleven.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "label");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "color");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "icon");
                    int imgIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "img");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "status");
                    int orderNumberIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "order_number");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "description");
                    int questionsCountIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "questions_count");
                    int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "banner_url");
                    int bannerTargetUrlIndex = CursorUtil.getColumnIndexOrThrow(rawQuery, "banner_target_url");
                    // Sized from the cursor's row count up front; an empty result returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(rawQuery.getCount());
                    while (rawQuery.moveToNext()) {
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Java null rather than depending on what getString does for it.
                        String id = rawQuery.isNull(idIndex) ?
                            null :
                            rawQuery.getString(idIndex);
                        String label = rawQuery.isNull(labelIndex) ?
                            null :
                            rawQuery.getString(labelIndex);
                        String color = rawQuery.isNull(colorIndex) ?
                            null :
                            rawQuery.getString(colorIndex);
                        String icon = rawQuery.isNull(iconIndex) ?
                            null :
                            rawQuery.getString(iconIndex);
                        String img = rawQuery.isNull(imgIndex) ?
                            null :
                            rawQuery.getString(imgIndex);

                        // The stored status text, or null, is turned into a CategoryStatus by the
                        // static converter.
                        CategoryStatus status = CategoryStatusConverter.toCategoryStatus(
                                rawQuery.isNull(statusIndex) ?
                                        null :
                                        rawQuery.getString(statusIndex));

                        // The two integer columns are read with getInt and, unlike the text
                        // columns, get no null check.
                        int orderNumber = rawQuery.getInt(orderNumberIndex);
                        String description = rawQuery.isNull(descriptionIndex) ?
                            null :
                            rawQuery.getString(descriptionIndex);
                        int questionsCount = rawQuery.getInt(questionsCountIndex);
                        String bannerUrl = rawQuery.isNull(bannerUrlIndex) ?
                            null :
                            rawQuery.getString(bannerUrlIndex);
                        String bannerTargetUrl = rawQuery.isNull(bannerTargetUrlIndex) ?
                            null :
                            rawQuery.getString(bannerTargetUrlIndex);

                        // Values are passed in the same order as the column lookups above;
                        // swapping two of the many String arguments would still compile and
                        // silently misplace data.
                        arrayList.add(new CategoryEntity(
                                id,
                                label,
                                color,
                                icon,
                                img,
                                status,
                                orderNumber,
                                description,
                                questionsCount,
                                bannerUrl,
                                bannerTargetUrl));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    rawQuery.close();
                }
            default:
                // Same query and column checks as the list branch, but at most the first row is
                // read.
                Cursor rawQuery2 = DBUtil.query(
                        categoryDao.database,
                        roomSQLiteQuery,
                        false,
                        null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "id");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "label");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "color");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "icon");
                    int imgIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "img");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "status");
                    int orderNumberIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "order_number");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "description");
                    int questionsCountIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "questions_count");
                    int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "banner_url");
                    int bannerTargetUrlIndex = CursorUtil.getColumnIndexOrThrow(rawQuery2, "banner_target_url");
                    // moveToFirst returns false on an empty cursor, leaving this null as the
                    // result; rows after the first are ignored.
                    CategoryEntity categoryEntity2 = null;
                    if (rawQuery2.moveToFirst()) {
                        String id = rawQuery2.isNull(idIndex) ?
                            null :
                            rawQuery2.getString(idIndex);
                        String label = rawQuery2.isNull(labelIndex) ?
                            null :
                            rawQuery2.getString(labelIndex);
                        String color = rawQuery2.isNull(colorIndex) ?
                            null :
                            rawQuery2.getString(colorIndex);
                        String icon = rawQuery2.isNull(iconIndex) ?
                            null :
                            rawQuery2.getString(iconIndex);
                        String img = rawQuery2.isNull(imgIndex) ?
                            null :
                            rawQuery2.getString(imgIndex);

                        CategoryStatus status = CategoryStatusConverter.toCategoryStatus(
                                rawQuery2.isNull(statusIndex) ?
                                        null :
                                        rawQuery2.getString(statusIndex));

                        // As in the list branch, order_number and questions_count come straight
                        // from getInt with no NULL handling.
                        int orderNumber = rawQuery2.getInt(orderNumberIndex);
                        String description = rawQuery2.isNull(descriptionIndex) ?
                            null :
                            rawQuery2.getString(descriptionIndex);
                        int questionsCount = rawQuery2.getInt(questionsCountIndex);
                        String bannerUrl = rawQuery2.isNull(bannerUrlIndex) ?
                            null :
                            rawQuery2.getString(bannerUrlIndex);
                        String bannerTargetUrl = rawQuery2.isNull(bannerTargetUrlIndex) ?
                            null :
                            rawQuery2.getString(bannerTargetUrlIndex);

                        categoryEntity2 = new CategoryEntity(
                                id,
                                label,
                                color,
                                icon,
                                img,
                                status,
                                orderNumber,
                                description,
                                questionsCount,
                                bannerUrl,
                                bannerTargetUrl);
                    }
                    return categoryEntity2;
                } finally {
                    // Runs after the return value is built, so the entity is complete before the
                    // cursor goes away.
                    rawQuery2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Releasing here rather than in call keeps the query usable for every call made while the
        // task is reachable; the type does not change what happens.
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (type) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }
}
