/*
 * Navigation action from rankings to another user's profile. Its argument bundle carries the
 * profile type and the user id under fixed keys, which the destination reads back.
 */
package app.network

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable

data class ActionRankingsToOtherProfile(
    val profileType: ProfileType,
    val userId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionRankingsToOtherProfile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The profile type is stored by the interface its class implements, checking
            // Parcelable first. If it is neither Parcelable nor Serializable, the key is left out
            // of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putParcelable("profileType", this.profileType as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                    result.putSerializable("profileType", this.profileType as Serializable)
                }
            }

            result.putString("userId", this.userId)
            return result
        }
}
