package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id, label and color are required and non-null; every other field becomes null when absent
 * or null, and unknown keys are skipped.
 */
@JsonClass(generateAdapter = true)
internal data class CategoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "color") val color: String,
    @Json(name = "icon") val icon: String?,
    @Json(name = "img") val img: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "order") val order: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "questions_count") val questionCount: Int?,
    @Json(name = "banner_url") val bannerUrl: String?,
    @Json(name = "banner_target_url") val bannerTargetUrl: String?
)
