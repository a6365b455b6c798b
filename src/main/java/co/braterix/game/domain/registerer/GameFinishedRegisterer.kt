package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.finish.GameFinishedDto
import com.facebook.appevents.e_2
import dispatchers.DispatcherProvider
import app.events.EventBus
import flows.CatchFlow
import game.GameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import app.mapping.MappingFlowCollector
import app.game3.MessageFlowObserver
import app.flow.mapping.Invokable
import registration.SocketRegisterer
import app.socket.SocketStarter

/**
 * Unlike the aborted case, metadata is only passed to the base class and is not kept here.
 */
class GameFinishedRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : SocketRegisterer(dispatcher, metadata, socket), Invokable {

    override fun invoke() {
        var observe: Flow<*> = observer.observe(GameFinishedDto::class.java)
        observe = MappingFlowCollector(4, observe, this)
        // No session handler runs here, so mapped messages go straight to the sender.
        observe = e_2.C(GameFinishedSender(eventProcessor), observe)
        CatchFlow(observe, GameFinishedErrorHandler(this)).launchIn(createScope())
    }
}
