/*
 * Holds the section items, visibility flags and click hooks that the invitations list is drawn
 * from. InvitationsDependencies.create fills every field; there each header and placeholder list
 * has one item or none, and each user list has one row per user.
 */
package app.invitations

import com.mikepenz.fastadapter.GenericItem

import com.mikepenz.fastadapter.listeners.ClickEventHook
import co.braterix.presentation.main.common.user.item.click.AcceptInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.DeclineInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook

/**
 * Data object that holds the UI state of the invitations screen.
 *
 */
@Suppress("unused")
data class InvitationsState(
        // SECTIONS
        val placeholderItem: List<GenericItem>,
        val showPlaceholder: Boolean,

        val pendingHeaderItem: List<GenericItem>,
        val pendingPlaceholderItem: List<GenericItem>,
        val showPendingItems: Boolean,

        val facebookHeaderItem: List<GenericItem>,
        val showFacebookItems: Boolean,

        // LISTS
        val pendingItems: List<GenericItem>,
        val facebookItems: List<GenericItem>,

        // USER HOOKS
        val userHook: UserClickHook,
        val inviteToFriendsHook: InviteToFriendsClickHook,

        // INVITE HOOKS
        val acceptInvitationHook: AcceptInvitationClickHook,
        val declineInvitationHook: DeclineInvitationClickHook
) {
    /**
     * Gathers the four hooks into one list so they can be registered together. It is built in the
     * constructor, so copy() makes a new list from the copied hooks.
     */
    val clickHooks = listOf<ClickEventHook<*>>(
            acceptInvitationHook, declineInvitationHook, inviteToFriendsHook,
            userHook
    )



}
