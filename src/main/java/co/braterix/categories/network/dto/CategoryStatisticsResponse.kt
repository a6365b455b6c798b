package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only position and points may be missing or null; every other field must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class CategoryStatisticsResponse(
    @Json(name = "won") val won: Int,
    @Json(name = "lost") val lost: Int,
    @Json(name = "drew") val drew: Int,
    @Json(name = "position") val position: Long?,
    @Json(name = "level") val level: Int,
    @Json(name = "points") val points: Long?,
    @Json(name = "category") val category: CategoryResponse,
)
