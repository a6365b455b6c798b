/*
 * Carries a question id and a note, written to JSON under the keys id and note.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionReportRequest(
        @Json(name = "id") val questionId: String,
        @Json(name = "note") val note: String
)
