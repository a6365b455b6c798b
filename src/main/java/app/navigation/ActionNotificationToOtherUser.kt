/*
 * Describes a navigation action to another user's profile. actionId gives the destination, and
 * arguments builds a new Bundle with the user id and profile type on each read.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable

data class ActionNotificationToOtherUser(
    val userId: String,
    val profileType: ProfileType
) : NavDirections {
    override val actionId: Int get() {
        return R.id.actionNotificationToOtherUser
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        // Profile type goes in as a Parcelable if its class implements it, else as a Serializable.
        // With neither, it is left out.
        if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
            result.putParcelable("profileType", this.profileType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
            result.putSerializable("profileType", profileType as Serializable)
        }
        return result
    }
}
