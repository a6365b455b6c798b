/*
 * Accepts an invitation by id through the API, then removes it from local storage.
 */
package co.braterix.user.domain.usecase.invitation

import api.InvitationApi
import co.braterix.user.network.dto.InvitationRequest
import co.braterix.user.persistence.invitation.InvitationDao

class AcceptInvitation(
    private val api: InvitationApi,
    private val dao: InvitationDao
) {

    suspend operator fun invoke(invitationId: String) {
        val request = InvitationRequest(invitationId)
        api.accept(request)
        // Deletion runs only after the API call returns, so a failed request leaves the invitation
        // stored.
        dao.deleteInvitation(invitationId)
    }
}
