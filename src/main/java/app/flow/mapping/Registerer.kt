/*
 * Ties a game session to one game: each scope from createScope runs on the io dispatcher under one
 * shared parent job, and isCurrentGame compares a game id with the session's current question;
 * handleError logs, then reset clears the session, cancels all scope work and starts the socket
 * again.
 */
package app.flow.mapping

import app.game2.InitialGameState
import app.socket.SocketStarter
import dispatchers.DispatcherProvider
import game.GameSession
import java.util.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import timber.log.Timber

abstract class Registerer {
    val dispatcher: DispatcherProvider
    val metadata: GameSession
    val socket: SocketStarter

    constructor(dispatcher: DispatcherProvider, metadata: GameSession, socket: SocketStarter) {
        this.dispatcher = dispatcher
        this.metadata = metadata
        this.socket = socket
    }

    /**
     * Cancelling only its children in reset leaves this job active, so createScope still works
     * afterwards.
     */
    private val scopeJob = SupervisorJob()

    fun createScope(): CoroutineScope =
        CoroutineScope(dispatcher.io.plus(SupervisorJob(scopeJob)))

    /**
     * False whenever no question is set.
     */
    fun isCurrentGame(gameId: String): Boolean = metadata.question?.gameId == gameId

    /**
     * Registers no listener unless a subclass overrides it.
     */
    open fun registerListener(listener: EventListener) {}

    fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        reset()
    }

    fun reset() {
        metadata.run {
            _gameType = null
            question = null
            answers.clear()
            cache.clear()
            state = InitialGameState.INSTANCE
        }
        scopeJob.cancelChildren()
        socket.start()
    }
}
