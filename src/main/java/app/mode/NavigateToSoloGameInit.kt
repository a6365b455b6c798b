package app.mode

import app.action.NavigationEvent

/**
 * Navigation event holding a single category id, compared by value.
 */
data class NavigateToSoloGameInit(val categoryId: String) : NavigationEvent
