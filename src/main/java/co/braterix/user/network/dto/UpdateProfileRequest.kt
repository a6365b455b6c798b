package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * name is required, while avatar_id may be null and maps to avatarId.
 */
@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    @Json(name = "name")
    val name: String,
    @Json(name = "avatar_id")
    val avatarId: String?
)
