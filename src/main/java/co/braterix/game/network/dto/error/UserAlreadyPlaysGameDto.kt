/*
 * Payload holding one game id, mapped to and from the JSON key game_id.
 */
package co.braterix.game.network.dto.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class UserAlreadyPlaysGameDto(
    @Json(name = "game_id")
    val gameId: String
) : NetworkDto
