/*
 * Holds one question as received over JSON: each constructor property maps to the key in its @Json
 * annotation, and @JvmField exposes the values as plain fields.
 */
package co.braterix.game.network.dto.question

import co.braterix.game.network.dto.answer.AnswerOptionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class QuestionDto(
	@Json(name = "game_id")
	@JvmField val gameId: String,
	@Json(name = "id")
	@JvmField val id: String,
	@Json(name = "no")
	@JvmField val questionNumber: Int,
	@Json(name = "time_to_answer")
	@JvmField val timeToAnswer: Int,
	@Json(name = "text")
	@JvmField val text: String,
	@Json(name = "img")
	@JvmField val img: String?,
	@Json(name = "source")
	@JvmField val source: String?,
	@Json(name = "answers")
	@JvmField val answerOptions: List<AnswerOptionDto>
) : NetworkDto
