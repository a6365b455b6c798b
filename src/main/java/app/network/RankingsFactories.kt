/*
 * Turns RankingsParams into a RankingsState with one item list per adapter section, plus click
 * hooks that wrap the params' callbacks.
 */
package app.network

import app.pagination.PaginationFactory
import app.ui.ranking.RankHeaderItem
import app.ui.ranking.RankHeaderItemState
import category.item.CategoryBindingItem
import category.item.CategoryLabelMapper
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.ranks.item.click.ClickShareStatistics
import useritem.UserItem
import useritem.UserItemStateMapper

/**
 * Builds the rankings screen state: the category label, the user's own position, and the ranked
 * users with their positions and points.
 */
class RankingsFactories(
    val labelFactory: CategoryLabelMapper,
    val paginationFactory: PaginationFactory,
    val userItemFactory: UserItemStateMapper
) {
    /**
     * The header shows "-" for position and points while stats is null; stats with position 3 and
     * points 120 show "3" and "120". The label and header lists always hold exactly one item.
     */
    fun create(params: RankingsParams): RankingsState = with(params) {
        RankingsState(
            categoryLabelItem = listOf(CategoryBindingItem(labelFactory.toLabelState(category))),
            rankingHeaderItem = listOf(
                RankHeaderItem(
                    RankHeaderItemState(
                        avatarUrl,
                        stats?.position?.toString() ?: "-",
                        stats?.points?.toString() ?: "-",
                        showStatsLoader
                    )
                )
            ),
            rankingItems = ranks.map {
                // Each rank's user is mapped to a plain user state, then copied with the rank's
                // position and points as text and both made visible.
                UserItem(
                    UserItemStateMapper.toState(it.user).copy(
                        position = it.position.toString(),
                        points = it.points.toString(),
                        positionVisible = true,
                        pointsVisible = true
                    )
                )
            },
            paginationState = paginationFactory.create(showPaginationLoader),
            shareStatsHook = ClickShareStatistics(onShareStatsClicked),
            userHook = UserClickHook(onUserClicked)
        )
    }
}
