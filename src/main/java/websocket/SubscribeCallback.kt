package websocket

/**
 * Answer to a channel subscription: error is null when the server accepted it.
 */
fun interface SubscribeCallback {
    fun onSubscribed(channel: String?, error: Any?, data: Any?)
}
