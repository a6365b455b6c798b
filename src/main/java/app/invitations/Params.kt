package app.invitations

import callback.Callback2

/**
 *
 *
 * Data object holding the input of the invitations screen.
 */
data class Params(
        val invitations: List<Any>,
        val friends: List<Any>,
        val onAcceptInvitationClicked: Callback2,
        val onDeclineInvitationClicked: Callback2,
        val onUserClicked: Callback2,
        val onInviteToFriendsClicked: Callback2,

        val progressVisible: Boolean
)
