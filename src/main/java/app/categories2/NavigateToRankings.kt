/*
 * Navigation event to show the rankings for one category id.
 */
package app.categories2

import app.action.NavigationEvent

data class NavigateToRankings(val categoryId: String) : NavigationEvent
