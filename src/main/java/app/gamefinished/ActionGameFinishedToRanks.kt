package app.gamefinished

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionGameFinishedToRanks(
  val categoryId: String
) : NavDirections {
  override fun getActionId(): Int = R.id.actionGameFinishedToRanks

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The key must match the categoryId argument declared for the destination.
    result.putString("categoryId", this.categoryId)
    return result
  }
}
