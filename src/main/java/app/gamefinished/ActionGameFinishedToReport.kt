/*
 * Navigation action to the report destination, carrying the Questions in a Bundle under the key
 * questions.
 */
package app.gamefinished

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.game.finish.report.Questions
import java.io.Serializable

data class ActionGameFinishedToReport(
  val questions: Questions
) : NavDirections {
  override val actionId: Int get() = R.id.actionGameFinishedToReport

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both is written with putParcelable; a type
    // implementing neither makes reading arguments throw.
    if (Parcelable::class.java.isAssignableFrom(Questions::class.java)) {
      result.putParcelable("questions", this.questions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Questions::class.java)) {
      result.putSerializable("questions", this.questions as Serializable)
    } else {
      throw UnsupportedOperationException(Questions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }
}
