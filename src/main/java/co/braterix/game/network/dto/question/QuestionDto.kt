package co.braterix.game.network.dto.question

import co.braterix.game.network.dto.answer.AnswerOptionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

/**
 * Moshi codegen builds QuestionDtoJsonAdapter from this. Every field except `img` and `source`
 * must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class QuestionDto(
	@Json(name = "game_id")
	val gameId: String,
	@Json(name = "id")
	val id: String,
	@Json(name = "no")
	val questionNumber: Int,
	@Json(name = "time_to_answer")
	val timeToAnswer: Int,
	@Json(name = "text")
	val text: String,
	@Json(name = "img")
	val img: String?,
	@Json(name = "source")
	val source: String?,
	@Json(name = "answers")
	val answerOptions: List<AnswerOptionDto>
) : NetworkDto
