package co.braterix.presentation.main.common.user.item.click

import app.friends2.InviteHolder

/** No-op listener used when no listener is given. */
object InviteToFriendsDefaultListener : (InviteHolder) -> Unit {
    /**
     * Shared by every invite hook built with no listener, so clicks are dropped.
     */
    override fun invoke(it: InviteHolder) {}
}
