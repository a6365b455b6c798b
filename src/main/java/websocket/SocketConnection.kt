package websocket

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Logger

/**
 * A SocketCluster client connection on one websocket: the handshake carries [authToken], events
 * are sent as {"event", "data", "cid"}, the server answers with {"rid", "error", "data"}, and
 * messages published on subscribed channels arrive as "#publish" events.
 */
class SocketConnection(val url: String) {

    var owner: ConnectionCallback? = null
    val logger: Logger = Logger.getLogger(SocketConnection::class.java.name)

    /**
     * Sent with every handshake; the server replaces it through #setAuthToken.
     */
    @Volatile
    var authToken: String? = null

    /**
     * The current websocket; a new one is made on every connect.
     */
    @Volatile
    var webSocket: WebSocket? = null

    private val counter = AtomicInteger()
    private val acks = ConcurrentHashMap<Int, (Any?, Any?) -> Unit>()
    private val channels = ConcurrentHashMap<String, MessageHandler>()

    private val listener = object : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket, headers: MutableMap<String, MutableList<String>>) {
            logger.info("Connected to $url")
            val data = JSONObject().put("authToken", authToken ?: JSONObject.NULL)
            send("#handshake", data) { _, answer ->
                val authenticated = (answer as? JSONObject)?.optBoolean("isAuthenticated") ?: false
                owner?.authenticate(this@SocketConnection, authenticated)
            }
        }

        override fun onTextMessage(websocket: WebSocket, text: String) {
            // Protocol pings are "#1", answered with "#2", or "", answered with "".
            if (text == "#1") {
                websocket.sendText("#2")
                return
            }
            if (text.isEmpty()) {
                websocket.sendText("")
                return
            }
            receive(JSONObject(text))
        }

        override fun onDisconnected(
            websocket: WebSocket,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            logger.info("Disconnected from $url")
            acks.clear()
            owner?.onDisconnected(this@SocketConnection)
        }

        override fun onConnectError(websocket: WebSocket, exception: com.neovisionaries.ws.client.WebSocketException) {
            logger.warning("Cannot connect to $url: ${exception.message}")
            owner?.onDisconnected(this@SocketConnection)
        }
    }

    /**
     * Opens a new websocket to [url] without blocking; the handshake follows once it is open.
     */
    fun connect() {
        webSocket = WebSocketFactory().createSocket(url).addListener(listener).connectAsynchronously()
    }

    fun disconnect() {
        webSocket?.disconnect()
    }

    /**
     * Emits an event; when ack is given it receives the data of the server's answer.
     */
    fun emit(event: String, data: Any?, ack: MessageHandler? = null) {
        send(event, data, ack?.let { handler -> { _: Any?, answer: Any? -> handler.onMessage(answer ?: JSONObject.NULL) } })
    }

    /**
     * Subscribes to a channel; the callback gets the server's answer and handler every message
     * later published on the channel.
     */
    fun subscribe(channel: String, callback: SubscribeCallback, handler: MessageHandler) {
        channels[channel] = handler
        send("#subscribe", JSONObject().put("channel", channel)) { error, answer ->
            callback.onSubscribed(channel, error, answer)
        }
    }

    private fun send(event: String, data: Any?, ack: ((Any?, Any?) -> Unit)?) {
        val cid = counter.incrementAndGet()
        if (ack != null) acks[cid] = ack
        val message = JSONObject()
            .put("event", event)
            .put("data", data ?: JSONObject.NULL)
            .put("cid", cid)
        webSocket?.sendText(message.toString())
    }

    private fun receive(message: JSONObject) {
        if (message.has("rid")) {
            val ack = acks.remove(message.getInt("rid")) ?: return
            ack(message.opt("error").takeUnless { it == JSONObject.NULL }, message.opt("data"))
            return
        }
        val data = message.opt("data")
        when (message.optString("event")) {
            "#setAuthToken" -> {
                val token = (data as JSONObject).getString("token")
                authToken = token
                owner?.setAuthToken(this, token)
            }
            "#removeAuthToken" -> authToken = null
            "#publish" -> {
                val publication = data as JSONObject
                channels[publication.getString("channel")]?.onMessage(publication.get("data"))
            }
        }
    }
}
