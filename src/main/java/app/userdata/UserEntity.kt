/*
 * Holds a user's profile in mutable fields, each with a default so it can be built with no
 * arguments; @JvmField exposes them to Java as plain fields.
 */
package app.userdata

import co.braterix.user.UserType

data class UserEntity(
    @JvmField var id: String = "",
    @JvmField var invitationId: String = "",
    @JvmField var avatarUrl: String = "",
    @JvmField var thumbnailUrl: String = "",
    @JvmField var facebookId: String = "",
    @JvmField var friendCount: Int = 0,
    @JvmField var name: String = "",
    @JvmField var showAds: Boolean = true,
    @JvmField var type: UserType = UserType.UNSPECIFIED
)
