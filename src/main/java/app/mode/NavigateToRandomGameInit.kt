package app.mode

/**
 * Navigation action carrying the category id toward starting a random game.
 */
data class NavigateToRandomGameInit(val categoryId: String) : NavigationAction
