package app.question

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

/**
 * This navigation action puts gameId in the arguments bundle under the key "gameId".
 */
data class ActionQuestionToGameFinished constructor(val gameId: String) : NavDirections {
    override fun getActionId(): Int {
        return R.id.actionQuestionToGameFinished
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("gameId", this.gameId)
        return result
    }
}
