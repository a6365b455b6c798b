package prisano

/**
 * One row of pending_invitations: the inviting user and the id of the invitation.
 */
data class InvitationEntity(
    @JvmField val userId: String,
    @JvmField val invitationId: String
)
