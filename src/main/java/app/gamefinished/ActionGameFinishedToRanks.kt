/*
 * Navigation action to the ranks destination, passing only categoryId in a new Bundle built on
 * every read.
 */
package app.gamefinished

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionGameFinishedToRanks(
  val categoryId: String
) : NavDirections {
  override val actionId: Int get() = R.id.actionGameFinishedToRanks

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("categoryId", this.categoryId)
    return result
  }
}
