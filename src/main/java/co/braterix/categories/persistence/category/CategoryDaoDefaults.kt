/*
 * Adds a suspend extension that replaces all stored categories by clearing the table, then
 * inserting the list.
 */
package co.braterix.categories.persistence.category

import app.category.store.CategoryDao
import app.category.store.CategoryEntity

object CategoryDaoDefaults {

    @JvmStatic
    suspend fun CategoryDao.clearAllAndInsert(
        categoriesEntities: List<CategoryEntity>
    ) {
        clearAll()
        insert(categoriesEntities)
    }
}
