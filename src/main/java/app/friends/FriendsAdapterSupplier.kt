/*
 * Composes the friends screen's sections into one FastItemAdapter, with each section held in its
 * own sub-adapter whose contents can be replaced independently. get returns the combined adapter.
 */
package app.friends

import app.pagination.PaginationAdapterSupplier
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class FriendsAdapterSupplier(
    val paginationAdapter: PaginationAdapterSupplier,
) : Supplier<FastAdapter<IItem<*>>> {
    /**
     * The section adapters are public, so callers fill them directly. The pagination adapter comes
     * from the injected supplier.
     */
    val searchBoxAdapter = FastItemAdapter<IItem<*>>()
    val placeholderAdapter = FastItemAdapter<IItem<*>>()
    val friendsAdapter = FastItemAdapter<IItem<*>>()
    /**
     * Sections render in list order: search box, placeholder, friends, pagination last; reordering
     * changes on-screen order.
     */
    val adapter = FastItemAdapter<IItem<*>>().addAdapters(
        listOf(
            searchBoxAdapter,
            placeholderAdapter,
            friendsAdapter,
            paginationAdapter.adapter,
        )
    )

    /**
     * Returns the same combined adapter instance on every call.
     */
    override fun get() = adapter
}
