package app.gamefinished

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionGameFinishedToUserProfile(
  val userId: String
) : NavDirections {
  override fun getActionId(): Int = R.id.actionGameFinishedToUserProfile

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The key must match the userId argument declared for the destination.
    result.putString("userId", this.userId)
    return result
  }
}
