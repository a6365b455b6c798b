package app.category.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import display.CategoryStatusConverter;

/**
 * Inserts rows into the categories table; a row with an id already stored replaces the old one.
 */
public final class CategoryInsertionAdapter extends EntityInsertionAdapter<CategoryEntity> {
    public final CategoryDao2 dao;
    public final int kind;

    public CategoryInsertionAdapter(CategoryDao2 dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`label`,`color`,`icon`,`img`,`status`,`order_number`,`description`,`questions_count`,`banner_url`,`banner_target_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter indexes are 1-based and follow the column order in createQuery. A null string
     * binds SQL NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        bindString(statement, 1, entity.id);
        bindString(statement, 2, entity.label);
        bindString(statement, 3, entity.color);
        bindString(statement, 4, entity.icon);
        bindString(statement, 5, entity.img);
        bindString(statement, 6, CategoryStatusConverter.fromCategoryStatus(entity.status));
        statement.bindLong(7, entity.order);
        bindString(statement, 8, entity.description);
        statement.bindLong(9, entity.questionCount);
        bindString(statement, 10, entity.bannerUrl);
        bindString(statement, 11, entity.bannerTargetUrl);
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
