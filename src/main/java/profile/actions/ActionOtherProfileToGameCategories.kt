/*
 * Describes a navigation action carrying an opponent id and a categories type, compared and hashed
 * by both values.
 */
package profile.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.categories.CategoriesType
import java.io.Serializable

class ActionOtherProfileToGameCategories(
  val opponentId: String,
  val categoriesType: CategoriesType
) : NavDirections {
  override val actionId: Int =
      R.id.actionOtherProfileToGameCategories

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key categoriesType is written as Parcelable if CategoriesType implements it, otherwise
      // as Serializable; when it implements neither, the bundle holds only opponentId.
      if (Parcelable::class.java.isAssignableFrom(CategoriesType::class.java)) {
        result.putParcelable("categoriesType", this.categoriesType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CategoriesType::class.java)) {
        result.putSerializable("categoriesType", this.categoriesType as Serializable)
      }
      result.putString("opponentId", this.opponentId)
      return result
    }

  override fun hashCode(): Int {
    var result = opponentId.hashCode()
    // Multiplying the first hash by 31 before adding the second makes the result depend on which
    // value sits in which field.
    result = 31 * result + categoriesType.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact runtime class match is required first; both fields must then be equal.
    if (other == null || other::class != this::class) return false

    other as ActionOtherProfileToGameCategories

    if (this.opponentId != other.opponentId) {
      return false
    }
    if (this.categoriesType != other.categoriesType) {
      return false
    }
    return true
  }

  override fun toString(): String =
      "ActionOtherProfileToGameCategories(opponentId=${opponentId}"+
      ", categoriesType=${categoriesType})"}
