// Stand-in for the app's own server, for tests and the start command: the game socket at /sc/
// (SocketCluster-style JSON text frames) and the game engine: solo games, friend duels (both
// players live, or the inviter alone after FORCE_GAME with the friend joining later) and random
// duels against a simulated opponent. Every handler runs under store.lock.
package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Delays of the game flow; tests may shorten them. answerSeconds is QUESTION_READY's time_to_answer.
 * The first PREPARE_FOR_QUESTION follows GAME_BEGINS at once (beginMs 0): the game init screen
 * reads the round 200 ms after GAME_BEGINS and stays put when it hasn't come.
 */
data class Timing(
    val beginMs: Long = 0, val questionMs: Long = 1500, val matchMs: Long = 1000,
    val botMinMs: Long = 300, val botMaxMs: Long = 800, val answerSeconds: Int = 10, val graceMs: Long = 1500,
    val questionCount: Int = 5,
)

class Player(val user: User, val bot: Boolean, count: Int) {
    val answers = arrayOfNulls<String>(count)
    val answered = BooleanArray(count)
    var joined = false; var ready = false; var started = false; var finished = false
    var voucher: Voucher? = null
}

/** Players that go through the questions together: everybody in a live game, one player otherwise. */
class Run(val players: List<Player>) {
    var index = 0; var step = 0; var asked = false; var completed = false
    val readyPlayers = mutableSetOf<Player>()
}

class Game(val id: String, val duo: Boolean, val category: Category, val questions: List<Question>,
           val shown: Map<String, List<Pair<String, String>>>) {
    val players = mutableListOf<Player>()
    val runs = mutableListOf<Run>()
    var vsBot = false; var aborted = false; var settled = false
    fun player(u: User) = players.firstOrNull { it.user.id == u.id && !it.bot }
    fun other(p: Player) = players.firstOrNull { it !== p }
    fun runOf(p: Player) = runs.firstOrNull { p in it.players }
    fun correct(p: Player) = questions.indices.count { p.answered[it] && p.answers[it] == questions[it].correctId }
}

class Conn(val ws: WebSocket, val id: String) { var userId: String? = null; var subscribed = false }

class Games(private val s: Store, private val t: Timing) {
    val games = linkedMapOf<String, Game>()
    private val conns = linkedMapOf<WebSocket, Conn>()
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stub-server-games").apply { isDaemon = true } }

    /** Told of every friend challenge (game id, inviter id, friend id, category id), e.g. to push a notification. */
    var onChallenge: ((String, String, String, String) -> Unit)? = null

    fun close() = timer.shutdownNow()

    private fun later(ms: Long, block: () -> Unit) {
        timer.schedule({ synchronized(s.lock) { block() } }, ms, TimeUnit.MILLISECONDS)
    }

    fun listener() = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(s.lock) { frame(conn(webSocket), text) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(s.lock) { drop(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(s.lock) { drop(webSocket) }
    }

    private fun conn(ws: WebSocket) = conns.getOrPut(ws) { Conn(ws, s.newId("socket-")) }

    // ---- socket frames ----

    private fun frame(c: Conn, text: String) {
        // The stub never pings its clients and never closes a silent socket, although the
        // handshake reports a pingTimeout; a SocketCluster server sends pings on its own and
        // disconnects a client that leaves them unanswered. Here a ping from the client is
        // answered only as the client would answer one.
        if (text == "#1" || text.isEmpty()) { c.ws.send(if (text == "#1") "#2" else ""); return }
        val msg = runCatching { Json.parse(text) as? Map<*, *> }.getOrNull() ?: return
        val cid = msg.int("cid")
        val data = msg["data"]
        fun ack(data: Any? = null, error: String? = null) {
            if (cid == null) return
            c.ws.send(Json.write(buildMap { put("rid", cid); error?.let { put("error", it) }; data?.let { put("data", it) } }))
        }
        // #handshake always answers isAuthenticated false and ignores any authToken sent with it,
        // and the stub never sends #setAuthToken; a SocketCluster server checks the token and
        // answers true for one it accepts.
        when (msg.str("event")) {
            "#handshake" -> ack(mapOf("id" to c.id, "isAuthenticated" to false, "pingTimeout" to 20000))
            "login" -> {
                val user = s.tokens[data as? String]?.let { s.users[it] }?.takeIf { !it.disabled }
                if (user != null && user.id != c.userId) { c.userId = user.id; c.subscribed = false }
                ack(mapOf("status" to if (user != null) "success" else "failed"))
            }
            "#subscribe" -> {
                val channel = (data as? Map<*, *>)?.str("channel")
                if (c.userId == null || channel != "users/${c.userId}") return ack(error = "Cannot subscribe to $channel: log in as that user first")
                c.subscribed = true
                ack()
                val user = s.users.getValue(c.userId!!)
                if (user.abortedOffline.isNotEmpty()) {
                    publish(user, "OLD_GAMES_ABORTED", mapOf("game_ids" to user.abortedOffline.toList()))
                    user.abortedOffline.clear()
                }
            }
            "#unsubscribe" -> { c.subscribed = false; ack() }
            "msg" -> {
                val user = c.userId?.let { s.users[it] } ?: return ack(error = "Not logged in")
                ack()
                val envelope = (if (data is String) runCatching { Json.parse(data) }.getOrNull() else data) as? Map<*, *> ?: return
                val value = envelope["value"] as? Map<*, *> ?: emptyMap<String, Any?>()
                message(user, envelope.str("id") ?: return, value)
            }
            else -> ack(error = "Unknown event ${msg.str("event")}")
        }
    }

    private fun drop(ws: WebSocket) {
        val c = conns.remove(ws) ?: return
        val user = c.userId?.let { s.users[it] } ?: return
        if (online(user)) return
        // the player's last socket is gone: the games it was playing are over
        for (g in games.values.filter { g -> !g.aborted && g.player(user)?.let { it.joined && !it.finished } == true }) {
            abort(g)
            user.abortedOffline += g.id
        }
    }

    private fun online(u: User) = conns.values.any { it.userId == u.id && it.subscribed }

    private fun publish(u: User, key: String, value: Map<String, Any?>) {
        val data = Json.write(mapOf("id" to key, "value" to value))
        val frame = Json.write(mapOf("event" to "#publish", "data" to mapOf("channel" to "users/${u.id}", "data" to data)))
        conns.values.filter { it.userId == u.id && it.subscribed }.forEach { it.ws.send(frame) }
    }

    private fun publish(p: Player, key: String, value: Map<String, Any?>) { if (!p.bot) publish(p.user, key, value) }

    private fun gameError(u: User, type: String, msg: String) = publish(u, "GAME_ERROR", mapOf("type" to type, "msg" to msg))

    // ---- game messages ----

    private fun message(u: User, key: String, v: Map<*, *>) {
        if (key == "GAME_CREATE") return create(u, v)
        if (key == "GAME_JOIN") return join(u, v.str("game_id"))
        val g = games[v.str("game_id")]
        val p = g?.player(u) ?: return gameError(u, "NOT_FOUND", "No game ${v.str("game_id")} of this user")
        if (g.aborted) return
        when (key) {
            "READY_FOR_GAME" -> { p.ready = true; tryBegin(g) }
            "FORCE_GAME" -> if (p === g.players[0] && !p.started) {
                if (g.players.all { it.joined && it.ready }) start(g, g.players, 0) else start(g, listOf(p), 0)
            }
            "ANSWER" -> answer(g, p, v.str("question_id"), v.str("answer_id"))
            "PLAYER_READY" -> playerReady(g, p)
            "RESIGN_FROM_GAME" -> abort(g)
            else -> gameError(u, "UNKNOWN", "Unexpected message $key")
        }
    }

    private fun running(u: User) = games.values.firstOrNull { g -> !g.aborted && g.player(u)?.let { it.joined && !it.finished } == true }

    private fun create(u: User, v: Map<*, *>) {
        val type = v.str("type")
        val category = s.categories[v.str("category_id")]
        if (type != "solo" && type != "duo") return gameError(u, "VALIDATION_ERROR", "type must be solo or duo, not $type")
        if (category == null) return gameError(u, "NOT_FOUND", "No category ${v.str("category_id")}")
        running(u)?.let { return publish(u, "USER_ALREADY_PLAYS_GAME", mapOf("game_id" to it.id)) }
        val questions = category.questions.shuffled(s.random).take(t.questionCount)
        val g = Game(s.newId("g"), type == "duo", category, questions, questions.associate { it.id to it.answers.shuffled(s.random) })
        games[g.id] = g
        val n = questions.size
        val me = Player(u, false, n).apply { joined = true }
        g.players += me
        if (type == "duo") {
            val opponentId = v.str("opponent_id")
            if (opponentId == null) {
                val bot = s.users.values.filter { it.id != u.id && !it.disabled }.random(s.random)
                g.players += Player(bot, true, n).apply { joined = true; ready = true }
                g.vsBot = true
            } else {
                val friend = s.users[opponentId]
                if (friend == null || friend.id == u.id || !online(friend)) {
                    g.aborted = true
                    return publish(u, "OPPONENT_NOT_FOUND", mapOf("game_id" to g.id))
                }
                g.players += Player(friend, false, n)
                onChallenge?.invoke(g.id, u.id, friend.id, category.id)
            }
        }
        prepared(g, me)
    }

    private fun join(u: User, gameId: String?) {
        val g = games[gameId] ?: return gameError(u, "NOT_FOUND", "No game $gameId")
        val p = g.player(u) ?: return gameError(u, "GAME_JOIN_ERROR", "This user was not invited to game $gameId")
        if (p.joined) return gameError(u, "ALREADY_JOINED_ERROR", "Game $gameId was already joined")
        if (g.aborted) return gameError(u, "GAME_JOIN_ERROR", "Game $gameId was aborted")
        running(u)?.let { return publish(u, "USER_ALREADY_PLAYS_GAME", mapOf("game_id" to it.id)) }
        p.joined = true
        prepared(g, p)
    }

    private fun prepared(g: Game, p: Player) = publish(p, "GAME_PREPARED", mapOf(
        "game_id" to g.id, "question_count" to g.questions.size,
        "opponent" to g.other(p)?.let { s.userJson(it.user, p.user) },
        "category" to s.categoryJson(g.category),
        "images_to_preload" to g.questions.mapNotNull { q -> q.imageId?.let { s.imageUrl(it) } },
    ))

    private fun tryBegin(g: Game) {
        val waiting = g.players.filter { !it.bot && it.joined && it.ready && !it.started }
        if (waiting.isEmpty()) return
        if (g.runs.isEmpty()) {
            if (g.players.all { it.joined && it.ready }) start(g, g.players, if (g.vsBot) t.matchMs else 0)
        } else start(g, waiting, 0) // the friend joining a game the inviter forced alone
    }

    private fun start(g: Game, players: List<Player>, delay: Long) {
        val run = Run(players)
        g.runs += run
        players.forEach { it.started = true }
        later(delay) {
            if (g.aborted) return@later
            players.forEach { publish(it, "GAME_BEGINS", mapOf("game_id" to g.id)) }
            later(t.beginMs) { ask(g, run) }
        }
    }

    private fun ask(g: Game, run: Run) {
        if (g.aborted) return
        val q = g.questions[run.index]
        val step = ++run.step
        run.asked = false; run.completed = false; run.readyPlayers.clear()
        run.players.forEach { publish(it, "PREPARE_FOR_QUESTION", mapOf("game_id" to g.id, "no" to run.index + 1)) }
        later(t.questionMs) {
            if (g.aborted || run.step != step) return@later
            run.asked = true
            run.players.forEach { publish(it, "QUESTION_READY", mapOf(
                "game_id" to g.id, "id" to q.id, "no" to run.index + 1, "time_to_answer" to t.answerSeconds,
                "text" to q.text, "img" to q.imageId?.let { s.imageUrl(it) }, "source" to q.source,
                "answers" to g.shown.getValue(q.id).map { (id, text) -> mapOf("id" to id, "text" to text) },
            )) }
            for (bot in run.players.filter { it.bot }) {
                val right = s.random.nextDouble() < 0.6
                val pick = if (right) q.correctId else q.answers.drop(1).random(s.random).first
                later(s.random.nextLong(t.botMinMs, t.botMaxMs + 1)) { if (run.step == step) answer(g, bot, q.id, pick) }
            }
            later(t.answerSeconds * 1000L + t.graceMs) { if (run.step == step && !run.completed && !g.aborted) complete(g, run) }
        }
    }

    private fun answer(g: Game, p: Player, questionId: String?, answerId: String?) {
        val run = g.runOf(p) ?: return
        val i = run.index
        val q = g.questions[i]
        if (!run.asked || run.completed || p.answered[i] || questionId != q.id) return
        p.answered[i] = true
        p.answers[i] = answerId
        val right = answerId == q.correctId
        publish(p, "ANSWER_STATUS", mapOf("game_id" to g.id, "is_answer_correct" to right, "correct_answer_id" to q.correctId))
        val other = g.other(p)
        if (other != null && other in run.players) {
            publish(other, "OPPONENT_ANSWER_STATUS", mapOf("game_id" to g.id, "is_answer_correct" to right))
        } else if (other != null && other.answered[i]) { // the opponent played this question earlier
            publish(p, "OPPONENT_ANSWER_STATUS", mapOf("game_id" to g.id, "is_answer_correct" to (other.answers[i] == q.correctId)))
        }
        if (run.players.all { it.answered[i] }) complete(g, run)
    }

    private fun complete(g: Game, run: Run) {
        val i = run.index
        run.completed = true
        run.readyPlayers += run.players.filter { it.bot }
        for (p in run.players.filter { !it.bot }) {
            val other = g.other(p)
            publish(p, "QUESTION_COMPLETED", mapOf(
                "game_id" to g.id, "user_answer_id" to p.answers[i],
                "opponent_answer_id" to other?.takeIf { it.answered[i] }?.answers?.get(i),
                "correct_answer_id" to g.questions[i].correctId,
                "opponent_will_answer_later" to (other != null && other !in run.players && !other.finished),
            ))
        }
    }

    private fun playerReady(g: Game, p: Player) {
        val run = g.runOf(p) ?: return
        if (!run.completed) return
        run.readyPlayers += p
        if (!run.readyPlayers.containsAll(run.players)) return
        if (run.index + 1 < g.questions.size) {
            run.index++
            ask(g, run)
        } else finish(g, run)
    }

    private fun finish(g: Game, run: Run) {
        run.step++
        run.players.forEach { it.finished = true }
        for (p in run.players.filter { !it.bot }) { // the simulated opponent's stats stay as they are
            p.user.stat(g.category.id).points += 10 * g.correct(p)
            val contest = s.contests.values.firstOrNull { it.categoryId == g.category.id }
            if (contest != null && g.correct(p) >= 3 && s.vouchers.none { it.userId == p.user.id && it.contestId == contest.id }) {
                p.voucher = Voucher(s.newId("v"), p.user.id, contest.id, "${contest.id.uppercase()}-${p.user.id.uppercase()}-${g.id.uppercase()}")
                s.vouchers += p.voucher!!
            }
        }
        if (g.duo && g.players.all { it.finished }) {
            val (a, b) = g.players
            val diff = g.correct(a).compareTo(g.correct(b))
            for ((p, d) in listOf(a to diff, b to -diff).filter { !it.first.bot }) {
                val st = p.user.stat(g.category.id)
                when { d > 0 -> st.won++; d < 0 -> st.lost++; else -> st.drew++ }
                st.points += challengePoints(d)
            }
            g.settled = true
        }
        run.players.forEach { publish(it, "GAME_FINISHED", mapOf("game_id" to g.id)) }
    }

    private fun challengePoints(diff: Int) = when { diff > 0 -> 20; diff == 0 -> 10; else -> 0 }

    private fun abort(g: Game) {
        if (g.aborted) return
        g.aborted = true
        g.runs.forEach { it.step++ }
        g.players.filter { it.joined && !it.finished }
            .forEach { publish(it, "GAME_ABORTED", mapOf("game_id" to g.id, "gameType" to if (g.duo) "DUO" else "SOLO")) }
    }

    /** GET /games/{id}/summary for a player of the game; null when the game or the player is unknown. */
    fun summary(gameId: String, viewer: User): Map<String, Any?>? {
        val g = games[gameId] ?: return null
        val p = g.player(viewer) ?: return null
        val other = g.other(p)
        val forAnswers = 10 * g.correct(p)
        val forChallenge = if (g.settled) challengePoints(g.correct(p).compareTo(g.correct(other!!))) else 0
        return mapOf(
            "game_id" to g.id,
            "opponent" to other?.let { s.userJson(it.user, viewer) },
            "category" to s.categoryJson(g.category),
            "user_level" to s.level(viewer.points(g.category.id)),
            "user_score" to g.correct(p),
            "opponent_level" to other?.let { s.level(it.user.points(g.category.id)) },
            "opponent_score" to other?.let { g.correct(it) },
            "points_won" to mapOf("for_answers" to forAnswers, "for_challenge" to forChallenge, "total" to forAnswers + forChallenge),
            "questions" to g.questions.map { mapOf("id" to it.id, "text" to it.text) },
            "opponent_will_finish_later" to (other != null && !other.finished && !g.aborted),
            "voucher" to p.voucher?.let { s.voucherJson(it, viewer) },
        )
    }
}
