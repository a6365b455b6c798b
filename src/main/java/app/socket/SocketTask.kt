package app.socket

import co.braterix.socket.Status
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
                        socket.socket = this
                        socket.status = Status.CONNECTED
                        logger.level = Level.OFF
                        connect()
                    }
                }
                // Callable needs a non-null result.
                Unit
            }
            // Sends the "login" event carrying the token on the socket's event thread.
            // The server's answer goes to SocketMessageListener mode 0, which publishes it as an AuthStatus.
            else -> requireNotNull(socket.socket).apply { SocketExecutor.execute { emit("login", argument, SocketMessageListener(socket, 0)) } }
        }
    }
}
