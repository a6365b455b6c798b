/*
 * Parcelable, mutable user record; every property has a default, so an empty User() can be built
 * and filled in later.
 */
package co.braterix.user.domain.model

import android.os.Parcelable
import co.braterix.user.UserType
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
	var id: String = "",
	var invitationId: String = "",
	var avatarUrl: String = "",
	var thumbnailUrl: String = "",
	var facebookId: String = "",
	var friendCount: Int = 0,
	var name: String = "",
	var showAds: Boolean = true,
	var type : UserType = UserType.UNSPECIFIED
): Parcelable
