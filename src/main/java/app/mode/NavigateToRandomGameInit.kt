package app.mode

import app.action.NavigationEvent

/**
 * Navigation event holding one category id; equal ids give equal events.
 */
data class NavigateToRandomGameInit(val categoryId: String) : NavigationEvent
