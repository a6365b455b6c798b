/*
 * Describes a navigation action that passes a profile type and a user id as arguments to the
 * actionAboutToOtherUser destination.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable

data class ActionAboutToOtherUser(
    val profileType: ProfileType,
    val userId: String,
): NavDirections {
    override val actionId: Int = R.id.actionAboutToOtherUser

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; if ProfileType is neither, the profileType
            // key is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putParcelable("profileType", this.profileType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putSerializable("profileType", this.profileType as Serializable)
            }
            result.putString("userId", this.userId)
            return result
        }
}
