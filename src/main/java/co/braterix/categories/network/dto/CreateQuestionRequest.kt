/*
 * Carries a new question for a category: its text, one correct and three incorrect answers, and a
 * nullable photo source and id, sent under snake_case keys, with text filling question.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateQuestionRequest(
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "text") val question: String,
    @Json(name = "correct_answer") val correctAnswer: String,
    @Json(name = "incorrect_answer1") val incorrectAnswerFirst: String,
    @Json(name = "incorrect_answer2") val incorrectAnswerSecond: String,
    @Json(name = "incorrect_answer3") val incorrectAnswerThird: String,
    @Json(name = "photo_source") val imageOrigin: String?,
    @Json(name = "photo_id") val imageId: String?,
)
