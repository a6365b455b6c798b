/*
 * Navigation action from the game init screen to the game destination, carrying the awaited
 * question data as its only argument.
 */
package app.gameinit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import java.io.Serializable

data class ActionGameInitToGame(val awaitQuestionData: FullAwaitQuestionData) : NavDirections {
    override val actionId: Int = R.id.actionGameInitToGame

    /** Returns this NavDirection's arguments and their values as a Bundle. */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The runtime type check picks Parcelable first and Serializable second, stored under
            // the key "awaitQuestionData".
            if (Parcelable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)) {
                putParcelable("awaitQuestionData", awaitQuestionData as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)) {
                    putSerializable("awaitQuestionData", awaitQuestionData as Serializable)
                } else {
                    // If the data type is neither, reading arguments throws instead of building a
                    // Bundle without it.
                    throw UnsupportedOperationException(FullAwaitQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
        }
}
