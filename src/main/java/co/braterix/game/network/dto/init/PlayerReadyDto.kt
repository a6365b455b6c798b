/*
 * A network message holding just a game id, named "game_id" in JSON.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.NetworkDto

@JsonClass(generateAdapter = true)
class PlayerReadyDto(
    @Json(name = "game_id")
    val gameId: String,
) : NetworkDto
