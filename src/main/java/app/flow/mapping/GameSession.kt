package app.flow.mapping

import app.game2.InitialGameState
import app.socket.SocketStarter
import com.facebook.appevents.e_2
import com.google.common.collect.g0_2
import dispatchers.DispatcherProvider
import java.util.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import logging.Logger
import metadata.GameMetadata

abstract class GameSession {
    val dispatcher: Any
    var metadata: Any?
    var socket: SocketStarter?

    constructor(dispatcher: DispatcherProvider, metadata: GameMetadata, socket: SocketStarter) {
        this.dispatcher = dispatcher
        this.metadata = metadata
        this.socket = socket
    }

    /**
     * Only the other constructor sets metadata and socket. Here both stay null, so isCurrentGame,
     * handleError and reset throw when called.
     */
    constructor(mode: Int) {
        // Mode 2 holds a plain object; any other mode a value created by Guava.
        dispatcher = if (mode != 2) g0_2.t() else Any()
        metadata = null
        socket = null
    }

    fun createScope(): CoroutineScope =
        CoroutineScope((dispatcher as DispatcherProvider).dispatcher.plus(e_2.b()))

    /**
     * A missing question never matches, so this is false when no question is loaded.
     */
    fun isCurrentGame(gameId: String): Boolean = (metadata as GameMetadata).question?.gameId == gameId

    abstract fun registerListener(listener: EventListener)

    /**
     * Logs first, so the error is recorded even if reset throws.
     */
    fun handleError(throwable: Throwable) {
        Logger.error(throwable)
        reset()
    }

    /**
     * Clears the game data back to the initial state before cancelling the scope and restarting
     * the socket.
     */
    fun reset() {
        (metadata as GameMetadata).run {
            gameType = null
            question = null
            answers.clear()
            cache.clear()
            state = InitialGameState
        }
        createScope().cancel()
        socket!!.start()
    }
}
