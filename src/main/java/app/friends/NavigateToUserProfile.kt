/*
 * Navigation event carrying a user id, visible only within this module.
 */
package app.friends

import app.action.NavigationEvent

internal data class NavigateToUserProfile(
    val userId: String,
) : NavigationEvent
