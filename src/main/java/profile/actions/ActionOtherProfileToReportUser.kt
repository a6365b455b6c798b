/*
 * Describes a navigation action that carries a user id string as its single argument, compared and
 * hashed by that id.
 */
package profile.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

class ActionOtherProfileToReportUser(
  val userId: String
) : NavDirections {
  override val actionId: Int =
      R.id.actionOtherProfileToReportUser

  /**
   * Each read returns a fresh Bundle holding the id under the key userId.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }

  override fun hashCode(): Int {
    val result = userId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A different runtime class, even a subclass, fails equality before the ids are compared.
    if (other == null || other::class != this::class) return false

    other as ActionOtherProfileToReportUser

    if (this.userId != other.userId) {
      return false
    }
    return true
  }

  override fun toString(): String =
      "ActionOtherProfileToReportUser(userId=${userId})"}
