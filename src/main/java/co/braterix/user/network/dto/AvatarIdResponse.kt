package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for avatar info.
 * Contains identifier.
 */
@JsonClass(generateAdapter = true)
data class AvatarIdResponse(
    @Json(name = "id") val value: String?
)
