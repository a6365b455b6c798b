package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for invitations.
 * Contains invitation id, creation time and user.
 */
@JsonClass(generateAdapter = true)
data class InvitationResponse(
    @Json(name = "id") val id: String,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "user") val user: UserResponse
)
