/*
 * Turns the await screen's navigation argument into the display state the fragment draws.
 * createState reads the FullAwaitQuestionData stored under "awaitQuestionData" in the
 * dependencies' saved state handle, checks it, and returns an AwaitQuestionState holding the
 * question count, a localized round title, the category label and image, and the user's score.
 */
package co.braterix.presentation.main.game.question.await

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.await.AwaitQuestionArgs
import app.await.AwaitQuestionDependencies
import app.await.AwaitQuestionState
import co.braterix.R
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject

@HiltViewModel
class AwaitForQuestionViewModel @Inject constructor(
    val stateFactory: AwaitQuestionDependencies,
) : ViewModel() {

    fun createState(): AwaitQuestionState {
        val savedStateHandle = stateFactory.handle
        // A missing key and a null value both throw IllegalArgumentException, so the state cannot
        // be built without this argument.
        if (!savedStateHandle.contains("awaitQuestionData")) {
            throw IllegalArgumentException("Required argument \"awaitQuestionData\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java) &&
            !Serializable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)
        ) {
            throw UnsupportedOperationException(
                FullAwaitQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val awaitQuestionData = savedStateHandle.get<FullAwaitQuestionData>("awaitQuestionData")
            ?: throw IllegalArgumentException("Argument \"awaitQuestionData\" is marked as non-null but was passed a null value")
        val args = AwaitQuestionArgs(awaitQuestionData)
        val data = args.awaitQuestionData
        val questionCount = data.questionCount
        // The round string is formatted with the question number, so the third question passes 3
        // as its argument.
        val roundTitle = stateFactory.resources.context.getString(
            R.string.game_await_question_round,
            data.questionNumber
        )
        val category = data.category
        return AwaitQuestionState(
            questionCount,
            roundTitle,
            category.label,
            category.img,
            data.userScore
        )
    }
}
