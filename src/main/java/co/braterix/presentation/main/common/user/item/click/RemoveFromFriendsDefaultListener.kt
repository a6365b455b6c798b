package co.braterix.presentation.main.common.user.item.click

import app.friends2.RemoveFriendHolder

/** No-op listener used when no listener is given. */
object RemoveFromFriendsDefaultListener : (RemoveFriendHolder) -> Unit {
    /**
     * Shared by every remove hook built with no listener, so clicks are dropped.
     */
    override fun invoke(it: RemoveFriendHolder) {}
}
