/*
 * Navigation action to the game init destination. It carries a category id, an invitation game id,
 * a game mode and an opponent id, and only the mode is non-null. The arguments bundle, equality,
 * hash and string form each cover all four values, so two actions with equal values compare equal
 * and hash alike.
 */
package app.categories2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

class ActionGameCategoriesToInit(val categoryId: String?, val invitationGameId: String?, val gameMode: GameMode, val opponentId: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.actionGameCategoriesToInit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGameCategoriesToInit) return false

        if (categoryId != other.categoryId) return false
        if (invitationGameId != other.invitationGameId) return false
        if (gameMode != other.gameMode) return false
        if (opponentId != other.opponentId) return false

        return true
    }

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("invitationGameId", this.invitationGameId)
        // The mode goes in as a Parcelable if GameMode implements Parcelable, or else as a
        // Serializable. If it implements neither, no gameMode entry is written.
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
            result.putParcelable("gameMode", this.gameMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
            result.putSerializable("gameMode", this.gameMode as Serializable)
        }
        result.putString("opponentId", this.opponentId)
        return result
    }

    override fun hashCode(): Int {
        // A null string hashes to 0, and each step multiplies the running hash by 31 before adding
        // the next field. For example, with all three strings null the result is 31 times
        // gameMode.hashCode().
        var result: Int = categoryId?.hashCode() ?: 0
        result = 31 * result + (invitationGameId?.hashCode() ?: 0)
        result = 31 * result + gameMode.hashCode()
        result = 31 * result + (opponentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder("ActionGameCategoriesToInit(categoryId=").append(categoryId).append(
            ", invitationGameId="
        ).append(invitationGameId).append(", gameMode=").append(gameMode).append(", opponentId=").append(opponentId)
            .append(")").toString()
    }
}
