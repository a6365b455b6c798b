/*
 * Moshi-generated adapter reads the JSON key category_stats into a list of per-category statistics
 * entries.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesStatsResponse(
    @Json(name = "category_stats") val statistics: List<CategoryStatisticsResponse>
)
