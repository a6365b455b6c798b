/*
 * Navigation action from the question screen to the await-question destination, carrying
 * FullAwaitQuestionData in a Bundle under the key "awaitQuestionData".
 */
package app.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import java.io.Serializable

data class ActionQuestionToAwaitQuestion constructor(val awaitQuestionData: FullAwaitQuestionData) :
    NavDirections {
    override val actionId: Int get() = R.id.actionQuestionToAwaitQuestion

    override val arguments: Bundle get() {
        val result = Bundle()
        // The encoding is chosen by the declared class on every read of arguments. Parcelable is
        // tried before Serializable. A class that is neither throws UnsupportedOperationException
        // here, not at construction.
        if (Parcelable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)) {
            result.putParcelable("awaitQuestionData", awaitQuestionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)) {
            result.putSerializable("awaitQuestionData", awaitQuestionData as Serializable)
        } else {
            throw UnsupportedOperationException(FullAwaitQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
