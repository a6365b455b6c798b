/*
 * Builds the NavDirections for the game init action, putting categoryId, gameMode and the nullable
 * opponentId into a fresh Bundle on each read of arguments.
 */
package app.gamefinished

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

data class ActionGameFinishedToGameInit(
  val categoryId: String,
  val gameMode: GameMode,
  val opponentId: String?
) : NavDirections {
  override val actionId: Int get() = R.id.actionGameFinishedToGameInit

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("categoryId", this.categoryId)
    // The branch is chosen by GameMode's class rather than by the value, so every instance takes
    // the same one; enums pass the Serializable check.
    if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
      result.putParcelable("gameMode", this.gameMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
      result.putSerializable("gameMode", this.gameMode as Serializable)
    } else {
      throw UnsupportedOperationException(GameMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // A null opponentId is still stored under its key.
    result.putString("opponentId", this.opponentId)
    return result
  }
}
