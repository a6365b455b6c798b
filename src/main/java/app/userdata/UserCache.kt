package app.userdata

import co.braterix.user.UserType

/**
 * User cache.
 */
data class UserCache(
    var id: String,
    var avatarUrl: String,
    var thumbnailUrl: String,
    var facebookId: String,
    var friendCount: Int,
    var name: String,
    var showAds: Boolean,
    var type: UserType
)
