/*
 * Pairs a GameKey id with a NetworkDto payload, carried as a JSON object.
 */
package co.braterix.game.network.dto.envelope

import co.braterix.game.network.entries.GameKeyValues.GameKey
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameEnvelope<T : NetworkDto>(
    val id: GameKey,
    val value: NetworkDto
)
