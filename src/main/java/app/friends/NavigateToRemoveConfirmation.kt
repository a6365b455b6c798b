/*
 * Navigation event wrapping a RemoveFriendHolder, with equality following the holder's own
 * equality.
 */
package app.friends

import app.action.NavigationEvent
import app.friends2.RemoveFriendHolder

data class NavigateToRemoveConfirmation(
    val holder: RemoveFriendHolder,
) : NavigationEvent
