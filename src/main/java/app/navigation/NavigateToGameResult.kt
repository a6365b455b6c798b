/*
 * Game id target; NotificationsPagerAdapter builds the finished-game deep link from it.
 */
package app.navigation

data class NavigateToGameResult(val gameId: String) : NavigationTarget
