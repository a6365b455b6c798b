/*
 * Watches game-finished messages and publishes those for the current game on the event bus, with
 * no handler step in between; the chain is assembled in invoke and collected in a fresh scope.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.finish.GameFinishedDto
import dispatchers.DispatcherProvider
import app.events.EventBus
import game.GameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.game3.MessageFlowObserver
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.socket.SocketStarter

class GameFinishedRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {

    override fun invoke() {
        var observe: Flow<*> = observer.observe(GameFinishedDto::class.java)
        // Only messages of the current game pass.
        observe = observe.filter { isCurrentGame((it as GameFinishedDto).gameId) }
        observe = observe.onEach { GameFinishedEventBusSend(eventProcessor).send(it) }
        // An exception in the filter or the send stops collection and is handed to the error
        // handler.
        observe.catch { GameFinishedErrorHandler(this@GameFinishedRegisterer).handle(it) }.launchIn(createScope())
    }
}
