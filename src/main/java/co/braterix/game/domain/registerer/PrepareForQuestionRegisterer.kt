package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.network.dto.question.PrepareForQuestionDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class PrepareForQuestionRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    val metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket), Invokable {

    /**
     * The DTO itself is posted to the event bus, unmapped, after identified(metadata) has run on
     * it. Messages for other aliases or with identified already set are dropped. Any exception
     * ends this flow.
     */
    override operator fun invoke() {
        observer
            .observe(PrepareForQuestionDto::class.java)
            .filter { it.gameAlias.equals(metadata.alias) }
            .filter { it.identified.not() }
            .onEach { it.identified(metadata) }
            .onEach(eventProcessor::send)
            .catch { error(it) }
            .launchIn(scope)
    }
}
