package app.invitations

import app.di.DataProvider
import co.braterix.user.domain.usecase.friend.DownloadFacebookFriends
import co.braterix.user.domain.usecase.invitation.AcceptInvitation
import co.braterix.user.domain.usecase.invitation.DeclineInvitation
import co.braterix.user.domain.usecase.invitation.DownloadInvitations
import co.braterix.user.domain.usecase.invitation.FacebookInviteToFriends

/**
 * Data object for the use cases of the invitations screen.
 *
 *
 * @property downloadInvitations maps use case [DownloadInvitations]
 * @property acceptInvitation maps use case [AcceptInvitation]
 * @property declineInvitation maps use case [DeclineInvitation]
 *
 * @property downloadFacebookUsers maps use case [DownloadFacebookFriends]
 * @property inviteToFriends maps use case [FacebookInviteToFriends]
 *
 */
@Suppress("unused")
data class InvitationsUseCases(
        // INVITATIONS
        val acceptInvitation: AcceptInvitation,
        val declineInvitation: DeclineInvitation,
        val downloadFacebookUsers: DownloadFacebookFriends,
        val downloadInvitations: DownloadInvitations,
        val inviteToFriends: FacebookInviteToFriends,
        // OBSERVE
        val observeFacebookFriends: DataProvider,
        val observeInvitations: DataProvider
)
