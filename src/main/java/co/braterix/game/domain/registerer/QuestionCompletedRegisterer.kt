package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.game3.GameMessageSender
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.network.dto.question.QuestionCompletedDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class QuestionCompletedRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    socket: SocketStarter,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    val sender: GameMessageSender,
    val timer: QuestionTimer
) : Registerer(dispatcher, metadata, socket), Invokable {

    /**
     * Order of steps: stop the timer, record the user's answer, score both players, post the DTO,
     * wait two seconds, then tell the server the player is ready. Messages of other games are
     * dropped. Any exception ends this flow, so later completions are not handled.
     */
    override operator fun invoke() {
        var observe: Flow<*> = observer.observe(QuestionCompletedDto::class.java)
        observe = observe.filter { isCurrentGame((it as QuestionCompletedDto).gameId) }
        observe = observe.onEach { QuestionCompletedStopTimer(this)(it as QuestionCompletedDto) }
        observe = observe.onEach { QuestionCompletedUpdateAnswer(this)(it as QuestionCompletedDto) }
        observe = observe.onEach { QuestionCompletedAdjustScore(this)(it as QuestionCompletedDto) }
        observe = observe.onEach { QuestionCompletedSend(eventProcessor)(it) }
        observe = observe.onEach { QuestionCompletedDelay()(it as QuestionCompletedDto) }
        observe = observe.onEach { QuestionCompletedPlayerReady(this)(it as QuestionCompletedDto) }
        observe.catch { QuestionCompletedErrorHandler(this@QuestionCompletedRegisterer)(this, it) }
            .launchIn(createScope())
    }
}
