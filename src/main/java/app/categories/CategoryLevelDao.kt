package app.categories

/**
 * Writes the category_level table.
 */
interface CategoryLevelDao {

    /**
     * Stores [level], replacing the row already stored for its category.
     */
    suspend fun upsert(level: CategoryLevelEntity)
}
