/*
 * Combines four sections into one FastAdapter, in display order: category label, ranking header,
 * ranked users, then the pagination footer. get() hands out the combined adapter. submitRankings
 * must be called with each new state; it swaps every section's items, updates pagination and
 * replaces the previous state's click hooks.
 */
package app.network

import app.pagination.PaginationAdapterSupplier
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class RankingsAdapters(
    val paginationAdapter: PaginationAdapterSupplier
) : Supplier<Any> {

    val categoryLabelAdapter: FastItemAdapter<GenericItem> = FastItemAdapter<GenericItem>()
    val rankingHeaderAdapter: FastItemAdapter<GenericItem> = FastItemAdapter<GenericItem>()
    val rankingItemsAdapter: FastItemAdapter<GenericItem> = FastItemAdapter<GenericItem>()
    val rootAdapter: FastAdapter<GenericItem> = FastItemAdapter<GenericItem>().addAdapters(
        listOf(
            categoryLabelAdapter,
            rankingHeaderAdapter,
            rankingItemsAdapter,
            paginationAdapter.adapter
        )
    )

    override fun get(): Any = rootAdapter

    private val addedHooks: MutableList<Any> = mutableListOf()

    /**
     * Replaces every section with the state's items and adds the state's click hooks.
     */
    fun submitRankings(state: RankingsState) {
        categoryLabelAdapter.setNewList(state.categoryLabelItem)
        rankingHeaderAdapter.setNewList(state.rankingHeaderItem)
        rankingItemsAdapter.setNewList(state.rankingItems)
        paginationAdapter.applyState(state.paginationState)
        // Only hooks added by the previous submit are removed, so hooks registered elsewhere on
        // the root adapter stay. Without this, each submit would stack another copy of the click
        // handlers.
        rootAdapter.eventHooks.removeAll { it in addedHooks }
        addedHooks.clear()
        addedHooks.addAll(state.hooks)
        rootAdapter.addEventHooks(state.hooks)
    }
}
