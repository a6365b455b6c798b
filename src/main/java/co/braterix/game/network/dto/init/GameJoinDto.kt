package co.braterix.game.network.dto.init

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

/**
 * Holds only the game id, mapped to the "game_id" key.
 * Sent and read under the JSON key game_id, never under the Kotlin name gameId.
 */
@JsonClass(generateAdapter = true)
data class GameJoinDto(
    @Json(name = "game_id") val gameId: String
) : NetworkDto
