package app.category.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Compiled once and reused through acquire/release: deletes every row of the categories table.
 */
public final class CategoryStatement extends SharedSQLiteStatement {
    public final CategoryDao2 dao;
    public final int kind;

    public CategoryStatement(CategoryDao2 dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM categories";
    }
}
