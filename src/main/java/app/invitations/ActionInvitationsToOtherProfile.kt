/*
 * Navigation action that sends a profile type and user id to the destination with id
 * actionInvitationsToOtherProfile, building a new Bundle each time arguments is read.
 */
package app.invitations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable

data class ActionInvitationsToOtherProfile(
    val profileType: ProfileType,
    val userId: String
) : NavDirections {
    override val actionId = R.id.actionInvitationsToOtherProfile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The profile type goes in as a Parcelable if its class implements Parcelable,
            // otherwise as a Serializable; if it is neither, the "profileType" key is left out.
            if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putParcelable("profileType", profileType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                result.putSerializable("profileType", profileType as Serializable)
            }
            result.putString("userId", userId)
            return result
        }
}
