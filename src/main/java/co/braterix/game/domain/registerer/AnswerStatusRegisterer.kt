/*
 * Subscribes to answer-status messages and passes each through an outcome handler, then a status
 * handler, then the event bus, in that order. Each step wraps the flow built so far, so invoke
 * only assembles the chain, and collection begins in a fresh scope at launchIn.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.answer.AnswerStatusDto
import dispatchers.DispatcherProvider
import app.events.EventBus
import game.GameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.game3.MessageFlowObserver
import app.flow.mapping.IndexedFlow
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.socket.SocketStarter

class AnswerStatusRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {

    override fun invoke() {
        var observe: Flow<*> = observer.observe(AnswerStatusDto::class.java)
        observe = IndexedFlow(observe, this, 0)
        observe = observe.onEach { AnswerOutcomeHandler(this).handle(it as AnswerStatusDto) }
        observe = observe.onEach { AnswerStatusHandler(this).handle(it as AnswerStatusDto) }
        observe = IndexedFlow(observe, this, 1)
        observe = observe.onEach { EventBusSend(eventProcessor).send(it) }
        // Placed last, catch receives failures from every earlier step, including a failed cast,
        // and collection then stops.
        observe.catch { AnswerStatusErrorHandler(this@AnswerStatusRegisterer).handle(it) }.launchIn(createScope())
    }

}
