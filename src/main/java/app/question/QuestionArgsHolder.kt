/*
 * Reads the required question data from a SavedStateHandle, applying the same presence, null and
 * type checks as QuestionFragmentArgs.fromBundle. Each failed check throws. The two ResultMetadata
 * values are only stored.
 */
package app.question

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.answer.flow.ResultMetadata
import co.braterix.game.domain.model.question.FullQuestionData
import java.io.Serializable

class QuestionArgsHolder constructor(val factory: ResultMetadata, val fallbackFactory: ResultMetadata, val handle: SavedStateHandle) {
    val questionData: FullQuestionData
        get() {
            // Presence is checked before the value, so a missing key and a key holding null fail
            // with different IllegalArgumentException messages.
            if (!handle.contains("questionData")) {
                throw IllegalArgumentException("Required argument \"questionData\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(FullQuestionData::class.java) || Serializable::class.java.isAssignableFrom(FullQuestionData::class.java)) {
                val questionData: FullQuestionData? = handle["questionData"]
                if (questionData == null) {
                    throw IllegalArgumentException("Argument \"questionData\" is marked as non-null but was passed a null value")
                }
                // The value passes through QuestionFragmentArgs and is read straight back, so the
                // getter returns the object held by the handle.
                return QuestionFragmentArgs(questionData).questionData
            } else {
                throw UnsupportedOperationException(FullQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

}
