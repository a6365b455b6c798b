/*
 * Inputs that RankingsFactories.create needs to build one rankings state, including the two click
 * callbacks.
 */
package app.network

import categories.CategoryStatistics
import co.braterix.categories.domain.model.Category
import ranking.Rank

data class RankingsParams(
    val category: Category,
    val ranks: List<Rank>,
    val stats: CategoryStatistics?,
    val showStatsLoader: Boolean,
    val showPaginationLoader: Boolean,
    val avatarUrl: String,
    val onShareStatsClicked: () -> Unit,
    val onUserClicked: (String) -> Unit
) {
    /**
     * Prints every field under the name Params, including the callbacks, which show as lambda
     * objects rather than their contents.
     */
    override fun toString(): String =
        "Params(category=$category, ranks=$ranks, stats=$stats, showStatsLoader=$showStatsLoader, " +
            "showPaginationLoader=$showPaginationLoader, avatarUrl=$avatarUrl, " +
            "onShareStatsClicked=$onShareStatsClicked, onUserClicked=$onUserClicked)"
}
