/*
 * Holds a game id, question id and answer id, mapped to the JSON keys game_id, question_id and
 * answer_id.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class AnswerDto(
    @Json(name = "game_id") val gameId: String,
    @Json(name = "question_id") val questionId: String,
    @Json(name = "answer_id") val answerId: String
) : NetworkDto
