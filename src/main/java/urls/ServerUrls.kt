package urls

/**
 * The server addresses the app talks to: the REST api and the game websocket.
 */
data class ServerUrls(
    val apiUrl: String,
    val websocketUrl: String,
)
