package app.category.store;

import androidx.room.RoomDatabase;

import display.CategoryStatusConverter;

public final class CategoryDao2 implements CategoryDao {
    public final RoomDatabase database;
    public final CategoryStatusConverter statusConverter = new CategoryStatusConverter();
    public final CategoryInsertionAdapter insertionAdapter;
    public final CategoryStatement statement;
    /**
     * The adapter and statement receive this DAO before the constructor finishes, so they must not
     * read its fields while they are being built.
     */
    public CategoryDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new CategoryInsertionAdapter(
                this,
                database,
                0);
        this.statement = new CategoryStatement(
                this,
                database,
                0);
}
}
