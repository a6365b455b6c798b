package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and name are required; the other five fields are nullable, and fb_id, friends_count, ads
 * and relationship map to differently named properties.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "avatar")
    val avatar: AvatarResponse?,
    @Json(name = "fb_id")
    val facebookId: String?,
    @Json(name = "friends_count")
    val friendCount: Int?,
    @Json(name = "name")
    val name: String,
    @Json(name = "ads")
    val showAds: Boolean?,
    @Json(name = "relationship")
    val type: String?
)
