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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Singleton
class QuestionCompletedRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    socket: SocketStarter,
    val eventProcessor: EventBus,
    val metadata: GameSession,
    val observer: MessageFlowObserver,
    val sender: GameMessageSender,
    val timer: QuestionTimer
) : Registerer(dispatcher, metadata, socket), Invokable {

    /**
     * Order of steps: stop the timer, call identified, send the confirmation to the server, then
     * post the DTO. PrepareForNextQuestion follows only when isFinished is false, so the last
     * question emits none. If confirm throws, nothing is posted and catch ends the flow.
     */
    override operator fun invoke() {
        observer
            .observe(QuestionCompletedDto::class.java)
            .filter { it.identified.not() && it.gameAlias.equals(metadata.alias) }
            .onEach(::completed)
            .onEach { it.identified(metadata) }
            .onEach(::confirm)
            .onEach(eventProcessor::send)
            .onEach { Timber.d("completedDto $it") }
            .onEach {
                if (it.isFinished.not()) {
                    eventProcessor.send(PrepareForNextQuestion)
                }
            }
            .catch { error(it) }
            .launchIn(scope)
    }

    suspend fun completed(dto: QuestionCompletedDto) {
        timer.stop()
    }

    // Acknowledges the completed question to the server
    suspend fun confirm(dto: QuestionCompletedDto) {
        // A null alias or key throws here. The exception reaches catch in invoke, so later
        // completions are not handled.
        sender.send(MessageMaker.completed(dto.gameAlias!!, dto.key!!))
    }
}
