/*
 * Navigation action to the game-init screen that carries the category, invitation game, game mode
 * and opponent. Reading arguments builds a new Bundle each time, with the three nullable strings
 * under fixed keys and gameMode stored in whichever form its type supports. equals, hashCode and
 * toString all use the same four fields.
 */
package navigation.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

class ChallengeFriendsToGameInitDirections(
        public val categoryId: String?,
        public val invitationGameId: String?,
        public val gameMode: GameMode,
        public val opponentId: String?
) : NavDirections {
    override val actionId: Int = R.id.actionChallengeFriendsToGameInit

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null categoryId, invitationGameId or opponentId is still put into the bundle, as a
            // null value under its key.
            result.putString("categoryId", this.categoryId)
            result.putString("invitationGameId", this.invitationGameId)
            // Parcelable is checked first, so a GameMode that implements both interfaces is stored
            // as Parcelable; if it implements neither, the gameMode key is left out.
            if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
                result.putParcelable("gameMode", this.gameMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
                result.putSerializable("gameMode", this.gameMode as Serializable)
            }

            result.putString("opponentId", this.opponentId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is ChallengeFriendsToGameInitDirections) {
            return false
        }
        if (this.categoryId != other.categoryId) {
            return false
        }
        if (this.invitationGameId != other.invitationGameId) {
            return false
        }
        if (this.gameMode != other.gameMode) {
            return false
        }
        if (this.opponentId != other.opponentId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash, with null counting as 0; with all three
        // strings null, the result is 31 * gameMode.hashCode().
        var result = 0
        run {
            result = 31 * result + (this.categoryId?.hashCode() ?: 0)
            result = 31 * result + (this.invitationGameId?.hashCode() ?: 0)
            result = 31 * result + this.gameMode.hashCode()
            result = 31 * result + (this.opponentId?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        val item = StringBuilder()
        run {
            // The text starts with the action name "ActionChallengeFriendsToGameInit", not the
            // class name.
            item.append("ActionChallengeFriendsToGameInit(")
            item.append("categoryId=")
            item.append(this.categoryId)
            item.append(", ")
            item.append("invitationGameId=")
            item.append(this.invitationGameId)
            item.append(", ")
            item.append("gameMode=")
            item.append(this.gameMode)
            item.append(", ")
            item.append("opponentId=")
            item.append(this.opponentId)
            item.append(")")
            return item.toString()
        }
    }
}
