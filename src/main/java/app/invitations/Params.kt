package app.invitations

import app.friends2.InviteHolder
import co.braterix.user.domain.model.User

/**
 *
 *
 * Data object holding the input of the invitations screen.
 */
data class Params(
        val invitations: List<User>,
        val friends: List<User>,
        val onAcceptInvitationClicked: (String) -> Unit,
        val onDeclineInvitationClicked: (String) -> Unit,
        val onUserClicked: (String) -> Unit,
        val onInviteToFriendsClicked: (InviteHolder) -> Unit,

        val progressVisible: Boolean
)
