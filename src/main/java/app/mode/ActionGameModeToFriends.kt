/*
 * Navigation action that sends a friends type and a category id to the destination of
 * R.id.actionGameModeToFriends, packing both into a new Bundle each time arguments is read.
 */
package app.mode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.friends.FriendsType
import java.io.Serializable

data class ActionGameModeToFriends(
  val friendsType: FriendsType,
  val categoryId: String
) : NavDirections {
  override val actionId: Int = R.id.actionGameModeToFriends

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check decides whether FriendsType is stored under "friendsType" as Parcelable or
      // as Serializable; if it implements neither, that key is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(FriendsType::class.java)) {
        result.putParcelable("friendsType", this.friendsType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FriendsType::class.java)) {
        result.putSerializable("friendsType", this.friendsType as Serializable)
      }

      result.putString("categoryId", this.categoryId)
      return result
    }
}
