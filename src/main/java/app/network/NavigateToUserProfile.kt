/*
 * Navigation event asking to open the profile of the user with this id.
 */
package app.network

import app.action.NavigationEvent

data class NavigateToUserProfile(val id: String): NavigationEvent
