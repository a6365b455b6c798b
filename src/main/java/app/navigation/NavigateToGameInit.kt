/*
 * Game id target; NotificationsPagerAdapter builds the game init deep link from it.
 */
package app.navigation

data class NavigateToGameInit(val gameId: String) : NavigationTarget
