package app.userdata

import co.braterix.user.UserType

/**
 * Every field has a default, so no-argument construction works; showAds starts true.
 */
data class UserEntity(
    var id: String = "",
    var invitationId: String = "",
    var avatarUrl: String = "",
    var thumbnailUrl: String = "",
    var facebookId: String = "",
    var friendCount: Int = 0,
    var name: String = "",
    var showAds: Boolean = true,
    var type: UserType = UserType.UNSPECIFIED
)
