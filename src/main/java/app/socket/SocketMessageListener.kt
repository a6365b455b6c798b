/*
 * Routes websocket messages by mode. Mode 0 parses a login reply into an AuthStatus with Moshi and
 * publishes it on authStatuses. Any other mode logs the raw channel message and forwards its text
 * to the MessageBus.
 */
package app.socket

import co.braterix.socket.auth.AuthStatus
import logging.Log2
import websocket.MessageHandler
import java.io.IOException

internal class SocketMessageListener(val socket: SocketClient, val mode: Int) : MessageHandler {

    @Throws(IOException::class)
    override fun onMessage(o: Any) {
        when (mode) {
            // A null parse result makes requireNotNull throw IllegalArgumentException instead of
            // publishing.
            0 -> socket.authStatuses.onNext(requireNotNull(socket.moshi.adapter(AuthStatus::class.java).fromJson(o.toString())))
            else -> {
                Log2.i("Socket: RECEIVE $o")
                socket.messages.events.onNext(o.toString())
            }
        }
    }
}
