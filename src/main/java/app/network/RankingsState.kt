/*
 * Everything the rankings adapters display in one render: item lists per section, the pagination
 * state and two click hooks.
 */
package app.network

import app.pagination.PaginationState
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.ranks.item.click.ClickShareStatistics
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class RankingsState(
    val categoryLabelItem: List<IItem<*>>,
    val rankingHeaderItem: List<IItem<*>>,
    val rankingItems: List<IItem<*>>,
    val paginationState: PaginationState,
    val shareStatsHook: ClickShareStatistics,
    val userHook: UserClickHook
) {
    /**
     * The hook list is built at construction from the two hook fields; RankingsAdapters registers
     * exactly this list.
     */
    val hooks: List<ClickEventHook<*>> = listOf(
        this.shareStatsHook,
        this.userHook
    )
}
