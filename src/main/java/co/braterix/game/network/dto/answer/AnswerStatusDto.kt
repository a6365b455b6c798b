/*
 * Holds a game id, whether the answer was correct, and the id of the correct answer, keyed by
 * snake_case JSON names.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class AnswerStatusDto(
    @Json(name = "game_id") val gameId: String,
    @Json(name = "is_answer_correct") val isAnswerCorrect: Boolean,
    @Json(name = "correct_answer_id") val correctAnswerId: String
) : NetworkDto
