package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serialized as an object whose single required key is reason.
 */
@JsonClass(generateAdapter = true)
data class ReportUserRequest(
    @Json(name = "reason")
    val reason: String
)
