package co.braterix.user.network.dto

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Data transfer object for avatar info.
 * Contains image and thumbnail urls.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AvatarResponse(
    @Json(name = "img") val imageUrl: String?,
    @Json(name = "thumb") val thumbnailUrl: String?
) : Parcelable
