/*
 * Error body shape: the JSON fields name and details map to error and description.
 */
package co.braterix.network.error.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDto(
    @Json(name = "name") val error: String,
    @Json(name = "details") val description: String
)
