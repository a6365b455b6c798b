/*
 * Describes a navigation action whose only argument is a categories type, which also drives
 * equality and hashing.
 */
package profile.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.categories.CategoriesType
import java.io.Serializable

class ActionOtherProfileToRanksCategories(
  val categoriesType: CategoriesType
) : NavDirections {
  override val actionId: Int =
      R.id.actionOtherProfileToRanksCategories

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored with
      // putParcelable; implementing neither leaves the bundle empty.
      if (Parcelable::class.java.isAssignableFrom(CategoriesType::class.java)) {
        result.putParcelable("categoriesType", this.categoriesType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CategoriesType::class.java)) {
        result.putSerializable("categoriesType", this.categoriesType as Serializable)
      }
      return result
    }

  override fun hashCode(): Int {
    val result = categoriesType.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Instances of a different runtime class, subclasses included, are never equal.
    if (other == null || other::class != this::class) return false

    other as ActionOtherProfileToRanksCategories

    if (this.categoriesType != other.categoriesType) {
      return false
    }
    return true
  }

  override fun toString(): String =
      "ActionOtherProfileToRanksCategories(categoriesType=${categoriesType})"}
