/*
 * Subscribes to PrepareForQuestionDto messages and sends each through two RegistererFlow stages.
 * The result is then stored as session state and posted to the event bus, and any failure goes to
 * an error handler. Calling invoke only builds and launches this pipeline; messages are handled
 * later, as they arrive.
 */
package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.flow.mapping.RegistererFlow
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.network.dto.question.PrepareForQuestionDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class PrepareForQuestionRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {

    /**
     * Messages of other games are dropped. Each one is mapped to FullAwaitQuestionData, stored as
     * the session state and posted to the event bus. Any exception ends this flow.
     */
    override operator fun invoke() {
        var observe: Flow<*> = observer.observe(PrepareForQuestionDto::class.java)
        observe = RegistererFlow(observe, this, 0)
        observe = RegistererFlow(observe, this, 1)
        // The cast needs the RegistererFlow stages to emit FullAwaitQuestionData; any other
        // element throws ClassCastException, which reaches catch and stops collection.
        observe = observe.onEach { PrepareForQuestionStateUpdate(this)(it as FullAwaitQuestionData) }
        // Runs after the state update, so the session already holds the data when it is posted.
        observe = observe.onEach { PrepareForQuestionSender(eventProcessor)(it) }
        observe.catch { PrepareForQuestionErrorHandler(this@PrepareForQuestionRegisterer)(this, it) }
            .launchIn(createScope())
    }
}
