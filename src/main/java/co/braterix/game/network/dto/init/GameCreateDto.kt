/*
 * Holds a game type, a category id and an optional opponent id, serialized under the keys type,
 * category_id and opponent_id.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameCreateDto(
    @Json(name = "type") val type: String,
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "opponent_id") val opponentId: String?
) : NetworkDto
