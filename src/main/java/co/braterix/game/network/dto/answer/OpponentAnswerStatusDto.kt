/*
 * Holds a game id and a correctness flag, mapped to the JSON keys game_id and is_answer_correct.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class OpponentAnswerStatusDto(
    @Json(name = "game_id") val gameId: String,
    @Json(name = "is_answer_correct") val isAnswerCorrect: Boolean
) : NetworkDto
