// Stand-in for the app's own server (REST API + game websocket), for tests and the start command.
// One MockWebServer on 127.0.0.1 (random port): REST at apiUrl, the SocketCluster-style game
// socket at websocketUrl (/sc/). State lives in memory and starts from a small seed (Store.kt).
package stubs.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger

class StubServer(seed: Long = 42, timing: Timing = Timing()) {
    private val server = MockWebServer()
    val store = Store(seed)
    val games = Games(store, timing)
    private val rest = Rest(store, games)
    private var port: Int? = null

    /** e.g. http://127.0.0.1:PORT/ (the Debug URLs apiUrl) */
    val apiUrl: String get() = "http://127.0.0.1:${checkNotNull(port) { "start() first" }}/"

    /** e.g. ws://127.0.0.1:PORT/sc/ (the Debug URLs websocketUrl) */
    val websocketUrl: String get() = "ws://127.0.0.1:${checkNotNull(port) { "start() first" }}/sc/"

    fun start(): StubServer {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING // no line per request
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath?.trimEnd('/') == "/sc" && request.getHeader("Upgrade").equals("websocket", true))
                    MockResponse().withWebSocketUpgrade(games.listener())
                else rest.handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        port = server.port
        synchronized(store.lock) { store.baseUrl = apiUrl }
        return this
    }

    fun shutdown() {
        games.close()
        server.shutdown()
    }
}

fun main() {
    val server = StubServer().start()
    server.games.onChallenge = { game, from, to, category -> println("challenge: game $game from $from to $to in $category") }
    println("apiUrl=${server.apiUrl}")
    println("websocketUrl=${server.websocketUrl}")
    synchronized(server.store.lock) {
        server.store.users.values.filter { it.password != null }.forEach { println("user ${it.id} ${it.email} / ${it.password}") }
    }
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    Thread.currentThread().join()
}
