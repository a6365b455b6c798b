package app.invitations

import app.action.NavigationEvent

/**
 * Navigation event that opens the profile of the user with the given [id].
 *
 **/
data class NavigateToUserProfile(
    val id: String
) : NavigationEvent
