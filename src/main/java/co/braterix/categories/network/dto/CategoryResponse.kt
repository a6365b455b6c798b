/*
 * Describes one category parsed from JSON by a Moshi-generated adapter. id, label and color are
 * required, so parsing throws when any is absent. Every other field is nullable and becomes null
 * when its key is missing.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "id") @JvmField val id: String,
    @Json(name = "label") @JvmField val label: String,
    @Json(name = "color") @JvmField val color: String,
    @Json(name = "icon") @JvmField val icon: String?,
    @Json(name = "img") @JvmField val img: String?,
    @Json(name = "status") @JvmField val status: String?,
    @Json(name = "order") @JvmField val order: Int?,
    @Json(name = "description") @JvmField val description: String?,
    @Json(name = "questions_count") @JvmField val questionCount: Int?,
    @Json(name = "banner_url") @JvmField val bannerUrl: String?,
    @Json(name = "banner_target_url") @JvmField val bannerTargetUrl: String?
)
