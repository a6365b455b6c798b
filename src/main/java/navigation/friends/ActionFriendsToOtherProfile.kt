/*
 * Navigation action with id R.id.actionFriendsToOtherProfile that passes a profile type and a user
 * id to its destination in a new Bundle built on each read of arguments.
 */
package navigation.friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable

data class ActionFriendsToOtherProfile(
    val profileType: ProfileType,
    val userId: String,
) : NavDirections {
    override val actionId = R.id.actionFriendsToOtherProfile

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The put method is chosen at runtime from ProfileType's class. If it is neither
            // Parcelable nor Serializable, profileType is left out and only userId is stored.
            if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putParcelable("profileType", this.profileType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putSerializable("profileType", this.profileType as Serializable)
            }
            result.putString("userId", this.userId)
            return result
        }
}
