/*
 * Holds the required id of one game, sent under the "game_id" key.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class ResignFromGameDto(
    @Json(name = "game_id")
    val gameId: String,
) : NetworkDto
