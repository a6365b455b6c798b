/*
 * Navigation action whose arguments getter builds a fresh Bundle from a category id, an invitation
 * game id, a game mode and an opponent id. The nullable ids are written even when absent, so their
 * keys exist with null values.
 */
package app.mode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

data class ActionGameModeToInit(
  val categoryId: String?,
  val invitationGameId: String?,
  val gameMode: GameMode,
  val opponentId: String?
) : NavDirections {
  override val actionId: Int = R.id.actionGameModeToInit

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("categoryId", this.categoryId)
      result.putString("invitationGameId", this.invitationGameId)
      // GameMode is stored as Parcelable if it implements that, otherwise as Serializable; if it
      // implements neither, no "gameMode" key is written at all.
      if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
        result.putParcelable("gameMode", this.gameMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
        result.putSerializable("gameMode", this.gameMode as Serializable)
      }

      result.putString("opponentId", this.opponentId)
      return result
    }
}
