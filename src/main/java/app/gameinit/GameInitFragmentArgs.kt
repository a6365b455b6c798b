/*
 * Arguments for the game init screen, rebuilt from a Bundle by fromBundle. Each missing key falls
 * back to the constructor's default: null for the three ids and FRIEND_HE_INVITED for the game
 * mode.
 */
package app.gameinit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.braterix.presentation.main.game.mode.GameMode
import java.io.Serializable

data class GameInitFragmentArgs(
    val categoryId: String? = null,
    val invitationGameId: String? = null,
    val gameMode: GameMode = GameMode.FRIEND_HE_INVITED,
    val opponentId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameInitFragmentArgs {
            // Setting the class loader lets the Bundle restore GameMode if it was stored as a
            // Parcelable or Serializable.
            bundle.classLoader = GameInitFragmentArgs::class.java.classLoader
            val __categoryId: String?
            __categoryId = if (bundle.containsKey("categoryId")) {
                // A key that is present but holds null gives null, the same as an absent key.
                bundle.getString("categoryId")
            } else {
                null
            }
            val __invitationGameId: String?
            __invitationGameId = if (bundle.containsKey("invitationGameId")) {
                bundle.getString("invitationGameId")
            } else {
                null
            }
            val __gameMode: GameMode
            __gameMode = if (bundle.containsKey("gameMode")) {
                if (Parcelable::class.java.isAssignableFrom(GameMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
                    // Unlike the string ids, a gameMode key that is present with a null value
                    // throws IllegalArgumentException rather than using the default.
                    bundle.get("gameMode") as GameMode? ?:
                    throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value.")
                } else {
                    // This branch is reached only when GameMode implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(GameMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                GameMode.FRIEND_HE_INVITED
            }
            val __opponentId: String?
            __opponentId = if (bundle.containsKey("opponentId")) {
                bundle.getString("opponentId")
            } else {
                null
            }
            return GameInitFragmentArgs(__categoryId, __invitationGameId, __gameMode, __opponentId)
        }
    }
}
