package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this through RankResponseJsonAdapter; all three fields are required and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class RankResponse(
    @Json(name = "position")
    val position: Int,
    @Json(name = "points")
    val points: Int,
    @Json(name = "user")
    val user: UserResponse
)
