/*
 * Navigation event carrying a category id and an opponent id.
 */
package app.friends

import app.action.NavigationEvent

internal data class NavigateToGameInit(
    val categoryId: String,
    val opponentId: String,
) : NavigationEvent
