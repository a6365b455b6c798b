/*
 * Rx consumer whose mode picks the action. Mode 0 closes the client's websocket and pushes an
 * empty string onto the MessageBus. Mode 1 handles a fatal auth error by disposing the chain,
 * detaching and closing the connection, and publishing DISCONNECTED. Mode 2 reconnects a
 * connection. Modes 0 and 2 receive a timer tick and ignore its value.
 */
package app.socket

import co.braterix.socket.Status
import io.reactivex.rxjava3.functions.Consumer
import logging.Log2
import websocket.SocketConnection

internal class SocketConsumer(val target: Any, val mode: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        when (mode) {
            0 -> {
                (o as Number).toLong()
                run()
            }
            1 -> with(target as SocketClient)  {
                Log2.logError(o as Throwable)
                subscription?.dispose()
                // Detached first: disconnect reports onDisconnected, which would reconnect it.
                socket?.owner = null
                socket?.webSocket?.disconnect()
                // Clearing this together with setting DISCONNECTED lets SocketTask mode 0 build a
                // fresh connection next time.
                socket = null
                status = Status.DISCONNECTED
                statusUpdates.onNext(status)
            }
            else -> run {
                (o as Number).toLong()
                run()
            }
        }
    }

    /**
     * Mode 0 treats target as a SocketClient, and any other mode treats it as a SocketConnection.
     */
    fun run() {
        when (mode) {
            0 -> with(target as SocketClient) {
                socket?.webSocket?.disconnect()
                // The empty string reaches current MessageBus subscribers and stays as the latest
                // value for later ones.
                messages.events.onNext("")
            }
            else -> (target as SocketConnection).connect()
        }
    }
}
