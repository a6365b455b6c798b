/*
 * Holds a required game id and correct-answer id, nullable user and opponent answer ids, and a
 * flag defaulting to false; @JvmField makes each property a plain public field.
 */
package co.braterix.game.network.dto.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.NetworkDto

@JsonClass(generateAdapter = true)
data class QuestionCompletedDto(
    @Json(name = "game_id")
    @JvmField val gameId: String,
    @Json(name = "user_answer_id")
    @JvmField val userAnswerId: String?,
    @Json(name = "opponent_answer_id")
    @JvmField val opponentAnswerId: String?,
    @Json(name = "correct_answer_id")
    @JvmField val correctAnswerId: String,
    @Json(name = "opponent_will_answer_later")
    @JvmField val opponentWillAnswerLater: Boolean = false,
) : NetworkDto
