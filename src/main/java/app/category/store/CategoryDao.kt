package app.category.store

import androidx.room.RoomDatabase
import co.braterix.categories.persistence.category.CategoryDaoDefaults.clearAllAndInsert

/**
 * Writes the categories table. [database] is the database the DAO belongs to, for callers that
 * group several writes into one transaction.
 */
interface CategoryDao {

    val database: RoomDatabase

    suspend fun insert(categories: List<CategoryEntity>)

    suspend fun clearAll()

    /**
     * Replaces every stored category with [categories].
     */
    suspend fun insertCategories(categories: List<CategoryEntity>) = clearAllAndInsert(categories)
}
