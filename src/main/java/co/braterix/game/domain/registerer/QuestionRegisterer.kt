package co.braterix.game.domain.registerer

import app.billing2.AppServiceAdapter
import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.domain.mapper.QuestionMapper
import co.braterix.game.network.dto.question.QuestionDto
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Singleton
class QuestionRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    socket: SocketStarter,
    val eventProcessor: EventBus,
    val mapper: QuestionMapper,
    val metadata: GameSession,
    private val questionStore: AppServiceAdapter,
    val observer: MessageFlowObserver,
    val timer: QuestionTimer
) : Registerer(dispatcher, metadata, socket), Invokable {

    override operator fun invoke() {
        observer
            .observe(QuestionDto::class.java)
            .filter { it.identified.not() && it.gameAlias.equals(metadata.alias) }
            .map {
                it.identified(metadata)
                mapper.invoke(it)
            }
            .onEach { timer.addTime(it.limit) }
            .onEach { timer.start() }
            .onEach(eventProcessor::send)
            .catch { error(it) }
            .launchIn(scope)
    }

}
