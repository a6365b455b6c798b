/*
 * Turns a network DTO into a keyed GameEnvelope JSON string and emits it over the socket. The key
 * comes from a registry lookup by the DTO's exact class. Serialization runs on the caller's
 * thread, but the emit is handed to SocketExecutor.
 */
package app.game3

import app.socket.SocketStarter
import co.braterix.game.network.dto.envelope.GameEnvelope
import co.braterix.game.network.parser.GameItemPacker
import com.squareup.moshi.Types
import app.game.messages.GameMessageRegistry
import network.NetworkDto
import logging.Log2
import websocket.SocketExecutor

class GameMessageSender(
    val parser: GameItemPacker,
    val socket: SocketStarter
) {
    fun send(item: NetworkDto) {
        // Builds the type GameEnvelope of the DTO's concrete class, so Moshi serializes the
        // payload's own fields, not just NetworkDto's.
        val type = Types.newParameterizedType(GameEnvelope::class.java, item::class.java)
        val adapter = parser.moshi.adapter<GameEnvelope<*>>(type)
        // The match is by exact class, so a subclass of a registered DTO fails here. If several
        // entries match, the first in iteration order wins.
        val key = GameMessageRegistry.dtoClassMap().entries.firstOrNull { it.value == item::class.java }?.key
            ?: error("No key found for the GameItem given.")
        val msg: String = adapter.toJson(GameEnvelope<NetworkDto>(key, item))
        val connection = socket.socket
        Log2.debug("Socket: SEND $msg")
        val client = connection.socket
        // Nothing is sent while the socket client is not connected.
        if (client != null) {
            SocketExecutor.execute { client.emit("msg", msg) }
        }
    }
}
