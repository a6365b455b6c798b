/*
 * Navigation action to the user profile destination, putting userId into a new Bundle under the
 * key userId.
 */
package app.gamefinished

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionGameFinishedToUserProfile(
  val userId: String
) : NavDirections {
  override val actionId: Int get() = R.id.actionGameFinishedToUserProfile

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }
}
