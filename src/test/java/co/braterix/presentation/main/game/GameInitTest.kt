/*
 * Exercises game setup against one stub server started per test instance: friend challenges,
 * random matching, challenge links and a conflict with a running game. A second participant is
 * played by raw OkHttp websockets from online. Each socket logs in with a token issued by the
 * server's store and subscribes to a user's channel. message wraps a game command in the "msg"
 * event these sockets send. The server's games and store are read only inside
 * synchronized(server.store.lock). After each test every socket is cancelled before the server
 * shuts down.
 */
package co.braterix.presentation.main.game

import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.widget.Button
import co.braterix.presentation.main.game.init.GameInitFragment
import co.braterix.presentation.main.game.question.QuestionFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import co.braterix.presentation.main.views
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class GameInitTest {
    /**
     * One question per game keeps each game short enough to finish inside a test.
     */
    private val server = StubServer(timing = Timing(questionMs = 500, matchMs = 10_000, questionCount = 1)).start()
    private val sockets = mutableListOf<WebSocket>()

    @After
    fun stop() {
        sockets.forEach { it.cancel() }
        server.shutdown()
    }

    /** The user's other device: a game socket logged in and subscribed to the user's channel. */
    private fun online(userId: String): WebSocket {
        // getValue throws if the id is not a known user. The token is issued under the store lock
        // like every other store access here.
        val token = synchronized(server.store.lock) { server.store.login(server.store.users.getValue(userId)) }
        // The listener ignores everything; these sockets are only used to send.
        return OkHttpClient().newWebSocket(Request.Builder().url(server.websocketUrl).build(), object : WebSocketListener() {}).apply {
            // Login goes first with cid 1 and the subscription to users/<id> follows with cid 2.
            // OkHttp sends queued messages in order.
            send("""{"event":"login","data":"$token","cid":1}""")
            send("""{"event":"#subscribe","data":{"channel":"users/$userId"},"cid":2}""")
            sockets += this
        }
    }

    @Test
    fun `a challenged friend gets the challenge and the inviter's Begin plays alone until the friend joins`() {
        val challenges = mutableListOf<List<String>>()
        // Records each challenge as [game id, inviter id, invited id, category] for the assert
        // below.
        server.games.onChallenge = { game, from, to, category -> challenges += listOf(game, from, to, category) }
        // The friend must be online before the inviter starts, or the challenge ends in the
        // no-opponent state.
        online("u2")
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a friend")
        activity.tap("Bartek")
        idle(until = { activity.window.decorView.views().any { it is Button && it.text == "Begin" && it.isEnabled } })
        activity.tap("Begin")
        idle(until = { activity.screen() is QuestionFragment })
        assertTrue("${activity.screen()}", activity.screen() is QuestionFragment)
        // single() also asserts that exactly one game was created.
        val game = synchronized(server.store.lock) { server.games.games.values.single() }
        assertEquals(listOf(listOf(game.id, "u1", "u2", "history")), challenges)
        // players[0] is the inviter, who has started; players[1] is the friend, who has not joined
        // yet.
        assertTrue(game.players[0].started)
        assertFalse(game.players[1].joined)
    }

    @Test
    fun `the invited friend joins from the challenge link and plays the game the inviter began alone`() {
        // Signs in as the account the other tests address as u2.
        signIn(server, "bartek@example.com", "bartek1234")
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a friend")
        activity.tap("Anna") // not online: this only connects the app's game socket
        // Waiting for this state ensures the app's game socket is up before the link arrives.
        idle(until = { "No opponent was found." in activity.texts() })
        val anna = online("u1")
        // Anna, as u1, creates a duo game in history with u2 as the opponent.
        anna.send(message("GAME_CREATE", """{"type":"duo","category_id":"history","opponent_id":"u2"}"""))
        // Two games now exist: the one left by the earlier tap on Anna and Anna's new one, which
        // is taken here as the last.
        idle(until = { synchronized(server.store.lock) { server.games.games.size == 2 } })
        val game = synchronized(server.store.lock) { server.games.games.values.last() }
        anna.send(message("READY_FOR_GAME", """{"game_id":"${game.id}"}"""))
        // Anna readies and forces the game to start without waiting for the friend.
        anna.send(message("FORCE_GAME", """{"game_id":"${game.id}"}"""))
        // Delivers the challenge deep link to the running activity as a new intent, as opening the
        // link would.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/${game.id}/challenge")))
        activity.answer(server)
        // The friend's slot must be joined and must have answered question 0.
        assertTrue(synchronized(server.store.lock) { game.players[1].joined && game.players[1].answered[0] })
    }

    /**
     * The inner {id, value} object is quoted, so data carries it as a JSON string and not as an
     * object. For example, message("FORCE_GAME", "{}") sends data as the string
     * "{\"id\":\"FORCE_GAME\",\"value\":{}}".
     */
    private fun message(key: String, value: String) =
        """{"event":"msg","data":${org.json.JSONObject.quote("""{"id":"$key","value":$value}""")},"cid":3}"""

    @Test
    fun `Cancel while a random opponent is matched resigns the game and leaves the game init`() {
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a random opponent")
        // Waits until matching has made the app's player ready, so Cancel hits a game that is
        // already matched.
        idle(until = { synchronized(server.store.lock) { server.games.games.values.any { it.players[0].ready } } })
        activity.tap("Cancel")
        idle(until = { synchronized(server.store.lock) { server.games.games.values.single().aborted } })
        assertTrue(synchronized(server.store.lock) { server.games.games.values.single().aborted })
        // After the resign the app must have left the game init screen.
        assertFalse("${activity.screen()}", activity.screen() is GameInitFragment)
    }

    @Test
    fun `a link to a game that doesn't exist shows the not-found state`() {
        signIn(server)
        val activity = launchMain()
        // g999 is an id no game in the store has.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/g999/challenge")))
        idle(until = { "The game was not found." in activity.texts() })
        assertTrue(activity.texts().toString(), "The game was not found." in activity.texts())
    }

    @Test
    fun `a link to a game the user was not invited to shows the unavailable state`() {
        // u1 creates a solo game in which the account that signs in below takes no part.
        online("u1").send(message("GAME_CREATE", """{"type":"solo","category_id":"history"}"""))
        idle(until = { synchronized(server.store.lock) { server.games.games.size == 1 } })
        signIn(server, "bartek@example.com", "bartek1234")
        val activity = launchMain()
        val game = synchronized(server.store.lock) { server.games.games.values.single() }
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/${game.id}/challenge")))
        idle(until = { "The game could not be prepared." in activity.texts() })
        assertTrue(activity.texts().toString(), "The game could not be prepared." in activity.texts())
    }

    @Test
    fun `a game started while another one runs resigns the other one and shows the error state`() {
        // u1 already has a running game when the app signs in as u1 and tries to play alone.
        online("u1").send(message("GAME_CREATE", """{"type":"solo","category_id":"history"}"""))
        idle(until = { synchronized(server.store.lock) { server.games.games.size == 1 } })
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play alone")
        idle(until = { "An error occurred while preparing the game." in activity.texts() })
        assertTrue(activity.texts().toString(), "An error occurred while preparing the game." in activity.texts())
        // single() shows that the app's attempt left no second game, and the earlier game is now
        // aborted.
        assertTrue(synchronized(server.store.lock) { server.games.games.values.single().aborted })
    }
}
