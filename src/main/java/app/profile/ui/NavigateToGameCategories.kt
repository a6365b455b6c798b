/*
 * Navigation event toward game categories for the chosen opponent.
 */
package app.profile.ui

import app.action.NavigationEvent

data class NavigateToGameCategories(
    val opponentId: String,
) : NavigationEvent
