/*
 * Describes a navigation action that carries one category id string as its only argument, with
 * equality and hashing based on that id alone.
 */
package profile.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

class ActionOtherProfileToCategoryDetails(
  val categoryId: String
) : NavDirections {
  override val actionId: Int =
      R.id.actionOtherProfileToCategoryDetails

  /**
   * Builds a new Bundle on every read, with the id under the key categoryId.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("categoryId", this.categoryId)
      return result
    }

  override fun hashCode(): Int {
    val result = categoryId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, so a subclass instance never equals this one.
    if (other == null || other::class != this::class) return false

    other as ActionOtherProfileToCategoryDetails

    if (this.categoryId != other.categoryId) {
      return false
    }
    return true
  }

  override fun toString(): String =
      "ActionOtherProfileToCategoryDetails(categoryId=${categoryId})"}
