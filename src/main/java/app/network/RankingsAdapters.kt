package app.network

import app.pagination.PaginationAdapterSupplier
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class RankingsAdapters(
    val paginationAdapter: PaginationAdapterSupplier
) : Supplier<Any> {

    val categoryLabelAdapter: FastItemAdapter<*> = FastItemAdapter<GenericItem>()
    val rankingHeaderAdapter: FastItemAdapter<*> = FastItemAdapter<GenericItem>()
    val rankingItemsAdapter: FastItemAdapter<*> = FastItemAdapter<GenericItem>()
    /**
     * Child adapters show in list order: category label, header, ranking items, then the
     * pagination adapter.
     */
    val rootAdapter: FastAdapter<*> = FastItemAdapter<GenericItem>().addAdapters(
        listOf(
            categoryLabelAdapter,
            rankingHeaderAdapter,
            rankingItemsAdapter,
            paginationAdapter.adapter
        )
    )

    /**
     * Hands out the combined root adapter, not the individual child adapters.
     */
    override fun get(): Any = rootAdapter
}
