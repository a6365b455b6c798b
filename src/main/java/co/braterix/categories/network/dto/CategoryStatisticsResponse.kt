/*
 * Holds win, loss and draw counts, a level, a nullable position and points value, and a category,
 * each read from the JSON key of the same name.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryStatisticsResponse(
    @Json(name = "won") @JvmField val won: Int,
    @Json(name = "lost") @JvmField val lost: Int,
    @Json(name = "drew") @JvmField val drew: Int,
    @Json(name = "position") @JvmField val position: Long?,
    @Json(name = "level") @JvmField val level: Int,
    @Json(name = "points") @JvmField val points: Long?,
    @Json(name = "category") @JvmField val category: CategoryResponse,
)
