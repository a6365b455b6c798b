/*
 * Describes a navigation action to the question destination that carries one FullQuestionData. The
 * action id comes from a resource constant. Each read of arguments builds a new Bundle that stores
 * the data under the "questionData" key, as Parcelable or as Serializable depending on which
 * interface the type declares. Equality and hashing depend only on the carried data.
 */
package app.await

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.game.domain.model.question.FullQuestionData
import java.io.Serializable

class ActionAwaitQuestionToQuestion(
    val questionData: FullQuestionData
) : NavDirections {
    override val actionId: Int get() = R.id.actionAwaitQuestionToQuestion

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable. A type implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(FullQuestionData::class.java)) {
            result.putParcelable("questionData", this.questionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullQuestionData::class.java)) {
            result.putSerializable("questionData", this.questionData as Serializable)
        } else {
            throw UnsupportedOperationException(
                    FullQuestionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAwaitQuestionToQuestion) return false
        if (questionData != other.questionData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = questionData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionAwaitQuestionToQuestion(questionData=$questionData)"
    }
}
