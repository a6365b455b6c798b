/*
 * Navigation event to start a game in a category against an opponent.
 */
package app.categories2

import app.action.NavigationEvent

data class NavigateToGameInit(val categoryId: String, val opponentId: String) : NavigationEvent
