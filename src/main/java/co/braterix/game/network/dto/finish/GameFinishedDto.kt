/*
 * Holds a single required game id, read from and written to the "game_id" key.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameFinishedDto(
    @Json(name = "game_id")
    @JvmField val gameId: String,
) : NetworkDto
