/*
 * Decodes one JSON message into its typed game DTO in two passes. The first pass reads the message
 * as a generic map to get its `id` key. The second pass re-reads it as a GameEnvelope
 * parameterized with the DTO class that GameMessageRegistry maps that key to. The result is a cold
 * flow that emits one value or, on any failure, nothing.
 */
package co.braterix.game.network.parser

import co.braterix.game.network.dto.envelope.GameEnvelope
import co.braterix.game.network.entries.GameKeyValues.GameKey
import network.NetworkDto
import app.game.messages.GameMessageRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GameItemPacker(
    val moshi: Moshi,
) {

    fun unpack(message: String): Flow<NetworkDto?> =
        with(moshi) {
            flow {
                val itemJsonMapper = Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
                // A JSON null body becomes an empty map, which then fails the id check below.
                val map = adapter<Map<String, Any>>(itemJsonMapper).fromJson(message) ?: emptyMap()
                // A missing or non-string id throws IllegalStateException; an unknown name throws
                // IllegalArgumentException from valueOf.
                val messageId = (map["id"] as? String) // Consider `id` as a unique identifier
                    ?.let { rawId ->
                        GameKey.valueOf(rawId)
                    } ?: throw IllegalStateException(
                    "Cannot find id of GameItem in: $map" // Or maybe handle this case differently
                )

                @Suppress("UNCHECKED_CAST")
                val clazz: Class<NetworkDto> = GameMessageRegistry.dtoClassMap()[messageId]
                    ?.let { it as Class<NetworkDto> }
                    ?: throw IllegalStateException(
                        "No GameItem mapping for given key: $messageId."
                    )

                // The envelope's value field is then decoded straight into the registered DTO
                // class.
                val envelopeType = Types.newParameterizedType(
                    GameEnvelope::class.java,
                    clazz
                )
                // Malformed JSON or a null value also throws here, so the catch below handles it.
                val itemAdapter = adapter<GameEnvelope<NetworkDto>>(envelopeType)
                // Here we also may handle invalid json (or contract break)
                emit(requireNotNull(itemAdapter.fromJson(message)?.value))
            }
                // Parsing errors are only logged and end the flow
                .catch { it.printStackTrace() }
        }

}
