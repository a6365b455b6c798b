/*
 * Describes a navigation action whose id and argument Bundle carry a ProfileType and a user id to
 * the destination.
 */
package app.search.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.presentation.main.home.profile.ProfileType
import java.io.Serializable
import co.braterix.R.id as ResourceIds

data class ActionSearchUsersToOtherProfile(val profileType: ProfileType, val userId: String) :
    NavDirections {
    override val actionId: Int = ResourceIds.actionSearchUsersToOtherProfile

    /**
     * The Bundle is rebuilt on every read. The put method is chosen from ProfileType's class at
     * runtime; if that class is neither Parcelable nor Serializable, the profileType key is left
     * out and only userId is written.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
                it.putParcelable("profileType", profileType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                it.putSerializable("profileType", profileType as Serializable)
            }

            it.putString("userId", userId)
        }
}
