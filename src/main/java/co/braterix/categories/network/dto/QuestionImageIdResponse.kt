/*
 * Wraps the nullable image id carried under the JSON key image_id.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionImageIdResponse(
    @Json(name = "image_id") val value: String?,
)
