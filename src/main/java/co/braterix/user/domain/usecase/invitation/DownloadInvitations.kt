/*
 * Downloads the current invitation list from the API, maps each response to an entity and hands
 * the whole list to the DAO's refresh call.
 */
package co.braterix.user.domain.usecase.invitation

import api.InvitationApi
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.persistence.invitation.InvitationDao

class DownloadInvitations(
    private val api: InvitationApi,
    private val dao: InvitationDao,
    private val mapper: UserMapper
) {

    suspend operator fun invoke() {
        val invitations = api.downloadInvitations()
        val entities = invitations.map { mapper.mapInvitationResponseToEntity(it) }
        // An empty response still reaches the DAO as an empty list.
        dao.refreshWithInvitations(entities)
    }
}
