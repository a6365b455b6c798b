package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for invitations.
 */
@JsonClass(generateAdapter = true)
data class InvitationRequest(
    @Json(name = "invitation_id") val invitationId: String
)
