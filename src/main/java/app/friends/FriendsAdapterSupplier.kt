package app.friends

import app.pagination.PaginationAdapterSupplier
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class FriendsAdapterSupplier(
    val paginationAdapter: PaginationAdapterSupplier,
) : Supplier<FastAdapter<IItem<*>>> {
    val placeholderAdapter = FastItemAdapter<IItem<*>>()
    val searchBoxAdapter = FastItemAdapter<IItem<*>>()
    val friendsAdapter = FastItemAdapter<IItem<*>>()
    /**
     * Sections render in list order: placeholder, search box, friends, pagination last; reordering
     * changes on-screen order.
     */
    val adapter = FastItemAdapter<IItem<*>>().addAdapters(
        listOf(
            placeholderAdapter,
            searchBoxAdapter,
            friendsAdapter,
            paginationAdapter.adapter,
        )
    )

    /**
     * Returns the same combined adapter on every call.
     */
    override fun get() = adapter
}
