package app.network

import app.pagination.PaginationState
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.ranks.item.click.RankHeaderClickHook
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class RankingsState(
    val categoryLabelItem: List<*>,
    val rankingHeaderItem: List<*>,
    val rankingItems: List<*>,
    val paginationState: PaginationState,
    val shareStatsHook: RankHeaderClickHook,
    val userHook: UserClickHook
) {
    /**
     * Built once at construction, in the order share-stats hook, then user hook.
     */
    val hooks: List<ClickEventHook<*>> = listOf(
        this.shareStatsHook,
        this.userHook
    )
}
