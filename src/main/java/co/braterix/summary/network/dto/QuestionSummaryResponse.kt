/*
 * Holds an id and a text, read from the JSON keys id and text.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSummaryResponse(
        @Json(name = "id") val id: String,
        @Json(name = "text") val text: String
)
