package websocket

/**
 * What a [SocketConnection] reports to its owner.
 */
interface ConnectionCallback {
    /**
     * Called when the server answers the handshake; resubscribedToChannel is the server's
     * isAuthenticated flag, true when the stored auth token was accepted.
     */
    fun authenticate(socket: SocketConnection, resubscribedToChannel: Boolean)

    /**
     * Called when the server hands out a new auth token (#setAuthToken).
     */
    fun setAuthToken(socket: SocketConnection, token: String)

    /**
     * Called when the websocket is closed, by either side or by a failed connect.
     */
    fun onDisconnected(socket: SocketConnection)
}
