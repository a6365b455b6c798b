/*
 * Holds a category level parsed by a Moshi-generated adapter; every field is non-null, so a
 * missing key fails parsing.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryLevelResponse(
    @Json(name = "level") val level: Int,
    @Json(name = "level_progress") val levelProgress: Float,
    @Json(name = "points_gathered") val pointsGathered: Int,
    @Json(name = "points_to_level_up") val pointsToLevelUp: Int
)
