/*
 * Holds a required list of game id strings, read from the "game_ids" key.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class OldGamesAbortedDto(
    @Json(name = "game_ids")
    val gameIds: List<String>,
) : NetworkDto
