package app.mode

/**
 * Navigation action carrying the category id toward starting a solo game.
 */
data class NavigateToSoloGameInit(val categoryId: String) : NavigationAction
