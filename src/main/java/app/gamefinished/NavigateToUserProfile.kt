/*
 * Navigation event carrying the id of the user profile to open.
 */
package app.gamefinished

import app.action.NavigationEvent

data class NavigateToUserProfile(
    val userId: String
) : NavigationEvent
