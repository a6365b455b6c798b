package co.braterix.user.persistence.invitation

import app.userdata.UserEntity
import prisano.InvitationEntity

/**
 * Pending friend invitations (tables users + pending_invitations). Implemented by
 * prisano.InvitationDao.
 */
interface InvitationDao {

    /** Replaces the stored invitations with [users] in one transaction. */
    suspend fun refreshWithInvitations(users: List<UserEntity>)

    suspend fun upsertUsers(users: List<UserEntity>)

    suspend fun insert(entities: List<InvitationEntity>)

    suspend fun clearAll()

    suspend fun deleteInvitation(invitationId: String)
}
