/*
 * Creates a quiz question on the server in up to two suspending calls: an optional image upload
 * whose returned id is attached, then the creation request built from the quiz params.
 */
package co.braterix.categories.domain.usecase.question

import app.categories.api.CategoryApi
import co.braterix.categories.network.dto.CreateQuestionRequest
import co.braterix.categories.network.dto.QuestionImageIdResponse
import app.quiz.Params as QuizParams
import upload.toMultipartPart

class UploadQuestion(private val api: CategoryApi) {

    suspend operator fun invoke(question: QuizParams) {
        val image = question.image
        // With no image, no upload request is made and imageId is sent as null.
        val imageResponse = if (image == null) {
            QuestionImageIdResponse(null)
        } else {
            val imagePart = image.toMultipartPart()
            // The upload finishes before the request is built; if it throws, createQuestion is
            // never reached and no question is created.
            api.uploadQuestionImage(imagePart)
        }

        // Field names map one to one from the quiz params; the only changes are the blank-origin
        // rule and the uploaded image id.
        val questionModel = CreateQuestionRequest(
                categoryId = question.categoryId,
                question = question.question,
                correctAnswer = question.correctAnswer,
                incorrectAnswerFirst = question.incorrectAnswerFirst,
                incorrectAnswerSecond = question.incorrectAnswerSecond,
                incorrectAnswerThird = question.incorrectAnswerThird,
                // a blank origin is sent as no source
                imageOrigin = question.imageOrigin.takeIf { it.isNotBlank() },
                imageId = imageResponse.value
        )

        api.createQuestion(questionModel)
    }
}
