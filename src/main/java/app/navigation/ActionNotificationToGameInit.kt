/*
 * Describes one navigation action toward game setup. actionId gives the destination, and arguments
 * builds a new Bundle with the invitation, category, mode and opponent each time it is read.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

data class ActionNotificationToGameInit(
    val invitationGameId: String?,
    val categoryId: String?,
    val gameMode: GameMode,
    val opponentId: String?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.actionNotificationToGameInit
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("invitationGameId", this.invitationGameId)
        result.putString("categoryId", this.categoryId)
        // GameMode is stored as a Parcelable if its class implements that, otherwise as a
        // Serializable. If it implements neither, the bundle gets no gameMode key.
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
            result.putParcelable("gameMode", this.gameMode as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
            result.putSerializable("gameMode", gameMode as Serializable)
        }
        result.putString("opponentId", this.opponentId)
        return result
    }
}
