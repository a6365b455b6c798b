/*
 * Holds a game id under JSON key "game_id"; equality and hashing use gameId.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.NetworkDto

@JsonClass(generateAdapter = true)
data class ReadyForGameDto(
    @Json(name = "game_id")
    val gameId: String,
) : NetworkDto
