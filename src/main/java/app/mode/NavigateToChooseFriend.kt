package app.mode

import app.action.NavigationEvent

/**
 * Navigation event holding one category id; data class equality compares it.
 */
data class NavigateToChooseFriend(val categoryId: String) : NavigationEvent
