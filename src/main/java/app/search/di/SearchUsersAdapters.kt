/*
 * Joins three item adapters into one FastAdapter in a fixed order: placeholder items first, then
 * user rows, then the pagination adapter's items. The combined adapter is handed out through the
 * Supplier.
 */
package app.search.di

import app.pagination.PaginationAdapterSupplier
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class SearchUsersAdapters(val paginationAdapter: PaginationAdapterSupplier) :
    Supplier<FastAdapter<GenericItem>> {
    val placeholderAdapter = FastItemAdapter<GenericItem>()
    val userAdapter = FastItemAdapter<GenericItem>()
    /**
     * The list order sets the order of the sections. The child adapters stay public, so callers
     * can fill each one separately while the combined adapter shows them together.
     */
    val fastAdapter: FastAdapter<GenericItem> = FastItemAdapter<GenericItem>().addAdapters(
        listOf(placeholderAdapter, userAdapter, paginationAdapter.adapter)
    )

    override fun get(): FastAdapter<GenericItem> = fastAdapter
}
