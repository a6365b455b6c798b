/*
 * Insert adapter for the categories table. Binding delegates to EntityInsertHelper.bindCategory
 * from index 1, which fills the eleven placeholders in the query's column order.
 */
package app.category.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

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

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        // Index 1 puts category.id in the id column. The same helper binds the category_ columns
        // of category_statistics starting at index 9.
        EntityInsertHelper.bindCategory(statement, 1, entity);
    }
}
