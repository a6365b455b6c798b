/*
 * Watches game-aborted messages, keeps those for the current game, lets the aborted handler act on
 * each one and then publishes it on the event bus, so bus listeners see a message only after it
 * has been handled.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.finish.GameAbortedDto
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

class GameAbortedRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {
    override fun invoke() {
        var observe: Flow<*> = observer.observe(GameAbortedDto::class.java)
        // Only messages of the current game pass.
        observe = observe.filter { isCurrentGame((it as GameAbortedDto).gameId) }
        observe = observe.onEach { GameAbortedHandler(this).handle(it as GameAbortedDto) }
        observe = observe.onEach { GameAbortedEventBusSend(eventProcessor).send(it) }
        // Any exception from the filter, handler or send ends collection and goes to the error
        // handler; launchIn starts collection without suspending invoke.
        observe.catch { GameAbortedErrorHandler(this@GameAbortedRegisterer).handle(it) }.launchIn(createScope())
    }
}
