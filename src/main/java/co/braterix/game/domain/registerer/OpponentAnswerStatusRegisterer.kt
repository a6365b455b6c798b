package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.flow.mapping.GameFlow
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class OpponentAnswerStatusRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {
    /**
     * Collection runs in a new scope and invoke returns at once. Only statuses of the current game
     * pass; the opponent's outcome is stored before the status is mapped and posted. An exception
     * anywhere upstream goes to handleError and ends this flow, so later answers are not handled.
     */
    override operator fun invoke() {
        var observe: Flow<*> = observer.observe(OpponentAnswerStatusDto::class.java)
        observe = GameFlow(observe, this, 0)
        observe = observe.onEach { OpponentAnswerOutcomeUpdate(this)(it as OpponentAnswerStatusDto) }
        observe = observe.onEach { OpponentAnswerStatusUpdate(this)(it as OpponentAnswerStatusDto) }
        observe = GameFlow(observe, this, 1)
        observe = observe.onEach { OpponentAnswerStatusSender(eventProcessor)(it) }
        observe.catch { OpponentAnswerStatusErrorHandler(this@OpponentAnswerStatusRegisterer)(this, it) }
            .launchIn(createScope())
    }
}
