/*
 * Holds a game id, read from "game_id", and a nullable game type that can be reassigned after
 * creation.
 */
package co.braterix.game.network.dto.finish

import co.braterix.game.vocabulary.GameType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameAbortedDto(
    @Json(name = "game_id")
    @JvmField val gameId: String,
    @JvmField var gameType: GameType?,
) : NetworkDto
