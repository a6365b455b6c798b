package app.mode

/**
 * Navigation action carrying the category id toward choosing a friend.
 */
data class NavigateToChooseFriend(val categoryId: String) : NavigationAction
