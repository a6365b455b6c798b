/*
 * Typed navigation arguments for the question screen. fromBundle rebuilds them and throws its own
 * exception in three cases: the "questionData" key is missing, its value is null, or the type is
 * neither Parcelable nor Serializable.
 */
package app.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.braterix.game.domain.model.question.FullQuestionData
import java.io.Serializable

data class QuestionFragmentArgs constructor(val questionData: FullQuestionData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            // The class loader is set before reading so the bundle can load the app's own
            // FullQuestionData class when it is unpacked.
            bundle.classLoader = QuestionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("questionData")) {
                throw IllegalArgumentException("Required argument \"questionData\" is missing and does not have an android:defaultValue")
            }
            // The type check uses the declared class, so it gives the same result for every
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(FullQuestionData::class.java) || Serializable::class.java.isAssignableFrom(FullQuestionData::class.java)) {
                val questionData: FullQuestionData = (bundle.get("questionData") as FullQuestionData?)
                    ?: throw IllegalArgumentException("Argument \"questionData\" is marked as non-null but was passed a null value.")
                return QuestionFragmentArgs(questionData)
            } else {
                throw UnsupportedOperationException(FullQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
