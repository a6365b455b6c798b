/*
 * Navigation event carrying the id of the user whose profile is targeted.
 */
package app.profile

import app.action.NavigationEvent

data class NavigateToProfile(
    val userId: String
) : NavigationEvent
