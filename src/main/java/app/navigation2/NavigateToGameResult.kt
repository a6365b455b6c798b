/*
 * Navigation event that carries the id of the game whose result is shown.
 */
package app.navigation2

import app.action.NavigationEvent

internal data class NavigateToGameResult(val gameId: String) : NavigationEvent
