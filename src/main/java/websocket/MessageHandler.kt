package websocket

/**
 * Receives the data of an acknowledgement or of a message published on a channel.
 */
fun interface MessageHandler {
    fun onMessage(o: Any)
}
