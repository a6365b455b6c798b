/*
 * Navigation event asking to show the rankings for one category.
 */
package app.gamefinished

import app.action.NavigationEvent

data class NavigateToRankings(
    val categoryId: String
) : NavigationEvent
