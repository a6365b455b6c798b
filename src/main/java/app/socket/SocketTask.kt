package app.socket

import co.braterix.socket.RxSocketClusterWrapper.Status
import websocket.SocketConnection
import websocket.SocketExecutor
import java.util.concurrent.Callable
import java.util.logging.Level

/**
 * Mode 0 connects to argument; any other mode throws if the client has no connection.
 */
internal class SocketTask(val socket: SocketClient, val argument: String, val mode: Int) : Callable<Any> {
    override fun call(): Any {
        return when (mode) {
            0 -> {
                // Any status other than DISCONNECTED skips this, so repeat calls never open a
                // second connection.
                if (socket.status === Status.DISCONNECTED) {
                    SocketConnection(argument).apply {
                        owner = socket
                        logger.level = Level.OFF
                        connect()
                    }
                }
                // Callable needs a non-null result.
                Unit
            }
            // Sends the "login" event carrying the token on the socket's event thread.
            else -> requireNotNull(socket.socket).apply { SocketExecutor.execute(android.support.v4.media.n_2(this, "login", 19, argument)) }
        }
    }
}
