/*
 * Room access for the category_level table. upsert hands a write task, built over this DAO and the
 * given level, to CoroutinesRoom, which runs it inside a transaction. The insert adapter and the
 * shared delete statement are built once in the constructor and reused on every call.
 */
package app.categories;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the category_level table, keyed by category id.
 */
public final class CategoryLevelDaoImpl implements CategoryLevelDao {
    /**
     * The database that CoroutinesRoom.execute runs the task against and that both prepared
     * statements were created from.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CategoryLevelEntity> __insertionAdapterOfCategoryLevelEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public CategoryLevelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryLevelEntity = new EntityInsertionAdapter<CategoryLevelEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a second level for the same category into an update.
                return "INSERT OR REPLACE INTO `category_level` (`id`,`level`,`level_progress`,`points_gathered`,`points_to_level_up`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryLevelEntity entity) {
                // The category id fills the id column, so the OR REPLACE conflict is on the
                // category. A second level for category "x" overwrites the first row instead of
                // adding one.
                statement.bindString(1, entity.getCategoryId());
                statement.bindLong(2, entity.getLevel());
                statement.bindDouble(3, entity.getLevelProgress());
                statement.bindLong(4, entity.getPointsGathered());
                statement.bindLong(5, entity.getPointsToLevelUp());
            }
        };
        // BackgroundTask's mode 1 runs it with nothing bound, to empty the table at logout.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM category_level";
            }
        };
    }

    @Override
    public Object upsert(final CategoryLevelEntity level, final Continuation<? super Unit> continuation) {
        // With inTransaction true, CoroutinesRoom runs the task in a transaction off the caller's
        // thread. The call returns either the suspension marker or the finished result.
        return CoroutinesRoom.execute(__db, true, new DatabaseTask(0, this, level), continuation);
    }
}
