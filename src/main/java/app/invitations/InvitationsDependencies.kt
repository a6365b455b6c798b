/*
 * Turns Params into an InvitationsState. Each user list becomes a list of UserItem rows, each
 * callback is wrapped in its click hook, and the visibility flags come from the list sizes and the
 * progress flag. Row state comes from UserItemStateMapper, and strings, colours and drawables are
 * looked up through the context in AppContextHolder.
 */
package app.invitations

import androidx.core.content.ContextCompat
import app.result.ResultTextModel
import category.item.CategoryBindingItem
import co.braterix.R
import co.braterix.presentation.main.common.user.item.click.AcceptInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.DeclineInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import placeholder.PlaceholderItem
import placeholder.PlaceholderState
import useritem.UserItem
import useritem.UserItemStateMapper

/**
 * Builds the invitations screen state: the pending invitations with accept and decline buttons,
 * and the Facebook friends with an invite button, each under its own header.
 */
class InvitationsDependencies(
        val itemFactory: UserItemStateMapper,
        val resources: AppContextHolder
) {
    /**
     * with(params) lets the Params fields be used by name, and each call builds a new state with
     * new item objects.
     */
    fun create(params: Params): InvitationsState = with(params) {
        val context = resources.context
        // Both section headers use this one colour, looked up once per call.
        val headerColor = ContextCompat.getColor(context, R.color.white)
        // The general placeholder shows only when both lists are empty and progress is hidden. For
        // example, no invitations and no friends while loading keeps it hidden, but the same empty
        // lists after loading show it. The pending placeholder list is always empty.
        InvitationsState(
            placeholderItem = listOf(
                PlaceholderItem(
                    PlaceholderState(
                        ContextCompat.getDrawable(context, R.drawable.ic_person),
                        context.getString(R.string.invitations_placeholder_info),
                        "",
                        false
                    )
                )
            ),
            showPlaceholder = invitations.isEmpty() && friends.isEmpty() && !progressVisible,
            pendingHeaderItem = listOf(
                CategoryBindingItem(ResultTextModel(context.getString(R.string.invitations_pending_header), headerColor))
            ),
            pendingPlaceholderItem = listOf(),
            showPendingItems = invitations.isNotEmpty(),
            facebookHeaderItem = listOf(
                CategoryBindingItem(ResultTextModel(context.getString(R.string.invitations_facebook_header), headerColor))
            ),
            showFacebookItems = friends.isNotEmpty(),
            pendingItems = invitations.map {
                // A pending row starts from the shared user state, then gets the invitation id and
                // shows both the accept and decline buttons, so those hooks can act on that
                // invitation.
                UserItem(
                    UserItemStateMapper.toState(it).copy(
                        invitationId = it.invitationId,
                        acceptButtonVisible = true,
                        declineButtonVisible = true
                    )
                )
            },
            facebookItems = friends.map {
                // A friend row gets the invitable state from the injected mapper instance, while
                // pending rows use the static toState above.
                UserItem(itemFactory.toInvitableState(it))
            },
            userHook = UserClickHook(onUserClicked),
            inviteToFriendsHook = InviteToFriendsClickHook(onInviteToFriendsClicked),
            acceptInvitationHook = AcceptInvitationClickHook(onAcceptInvitationClicked),
            declineInvitationHook = DeclineInvitationClickHook(onDeclineInvitationClicked)
        )
    }
}
