/*
 * Declares the Room database that holds category, category level and category statistics tables,
 * runs status values through CategoryStatusConverter, and hands out one DAO per table.
 */
package co.braterix.categories.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.category.store.CategoryDao
import app.category.store.CategoryEntity
import app.categories.CategoryLevelDao
import app.categories.CategoryLevelEntity
import app.categorystats.dao.CategoryStatisticsDao
import app.categorystats.dao.CategoryStatisticsEntity
import display.CategoryStatusConverter

/**
 * With exportSchema false, Room writes no schema JSON at build time, and version 16 is what it
 * checks against the stored database.
 */
@Database(
    entities = [CategoryEntity::class, CategoryLevelEntity::class, CategoryStatisticsEntity::class],
    version = 16,
    exportSchema = false
)
@TypeConverters(CategoryStatusConverter::class)
abstract class CategoryDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun categoryItemDao(): CategoryLevelDao
    abstract fun categoryStatisticsDao(): CategoryStatisticsDao
}
