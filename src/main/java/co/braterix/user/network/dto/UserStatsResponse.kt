/*
 * Holds won, lost and drew counts, each defaulting to 0 when its key is absent.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatsResponse(
  @Json(name = "won") val won: Int = 0,
  @Json(name = "lost") val lost: Int = 0,
  @Json(name = "drew") val drew: Int = 0,
)
