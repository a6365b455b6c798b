/*
 * Tests the category Room database in memory, queried through CategoryQueries with a MapStruct
 * mapper and an unconfined IO dispatcher. The labels helper takes the query's first emission,
 * which can be a list or a single category, and turns it into a list of labels. As the assertions
 * show, kind 0 finds a category by its id and kind 1 matches part of a label.
 */
package co.braterix.categories.persistence

import androidx.room.Room
import app.categories.data.CategoryQueries
import app.category.store.CategoryEntity
import co.braterix.categories.domain.mapper.CategoryMapper
import co.braterix.categories.domain.model.Category
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mapstruct.factory.Mappers
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryDatabaseTest {
    /**
     * Main-thread queries are allowed because the tests call the DAO on the test thread. Each test
     * instance builds a new empty database and closes it afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CategoryDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val mapper = Mappers.getMapper(CategoryMapper::class.java)
    /**
     * Unconfined runs the IO work on the calling thread, inside runBlocking.
     */
    private val dispatcher = DispatcherProvider(io = Dispatchers.Unconfined)

    @After
    fun close() = database.close()

    private fun entity(id: String, label: String, order: Int) =
        CategoryEntity(id, label, "#AA0000", "", "", null, order, "About $label", 6, "", "")

    @Suppress("UNCHECKED_CAST")
    private fun labels(kind: Int, value: String) = runBlocking {
        // first() reads only the first emission and then cancels the flow.
        when (val found = CategoryQueries(database.categoryDao(), dispatcher, mapper, kind).query(value).first()) {
            is List<*> -> (found as List<Category>).map { it.label }
            is Category -> listOf(found.label)
            else -> emptyList()
        }
    }

    @Test
    fun `stored categories are found by id and by part of their label`() {
        runBlocking {
            database.categoryDao().insertCategories(listOf(entity("history", "History", 1), entity("science", "Science", 2)))
        }
        assertEquals(listOf("Science"), labels(0, "science"))
        assertEquals(listOf("History"), labels(1, "isto"))
        assertEquals(emptyList<String>(), labels(1, "Sport"))
    }

    @Test
    fun `storing a new list replaces the old one`() {
        runBlocking {
            database.categoryDao().insertCategories(listOf(entity("history", "History", 1)))
            // The two lists share order 1 but have different ids, and afterwards only the second
            // one is found.
            database.categoryDao().insertCategories(listOf(entity("science", "Science", 1)))
        }
        assertEquals(listOf("Science"), labels(1, ""))
    }
}
