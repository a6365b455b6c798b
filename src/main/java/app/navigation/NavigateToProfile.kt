/*
 * User id target; NotificationsPagerAdapter builds the user deep link from it.
 */
package app.navigation

data class NavigateToProfile(val userId: String) : NavigationTarget
