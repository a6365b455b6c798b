/*
 * Navigation action to the game finished destination, passing the game id as string "gameId".
 */
package app.question

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionQuestionToGameFinished constructor(val gameId: String) : NavDirections {
    override val actionId: Int get() = R.id.actionQuestionToGameFinished

    /**
     * A fresh Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("gameId", this.gameId)
        return result
    }
}
