/*
 * Holds the points won for answers, for challenges and in total, read from the matching snake_case
 * JSON keys.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePointsResponse(
    @Json(name = "for_answers") val forAnswers: Int,
    @Json(name = "for_challenge") val forChallenges : Int,
    @Json(name = "total") val total: Int
)
