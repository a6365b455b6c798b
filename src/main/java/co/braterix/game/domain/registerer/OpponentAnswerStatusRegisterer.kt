package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Singleton
class OpponentAnswerStatusRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    val metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {
    /**
     * Collection runs in the Registerer's scope and invoke returns at once. Only unidentified
     * messages for this session's alias pass. An exception anywhere upstream goes to error and
     * ends this flow, so later answers are not handled.
     */
    override operator fun invoke() {
        observer
            .observe(OpponentAnswerStatusDto::class.java)
            .filter { it.gameAlias.equals(metadata.alias) && it.identified.not() }
            .onEach { Timber.d("invoke: $it") }
            .onEach { it.identified(metadata) }
            .map { OpponentAnswered(it.answer) }
            .onEach(eventProcessor::send)
            .catch { error(it) }
            .launchIn(scope)
    }
}
