package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.finish.GameAbortedDto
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

class GameAbortedRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    val metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : SocketRegisterer(dispatcher, metadata, socket), Invokable {
    override fun invoke() {
        var observe: Flow<*> = observer.observe(GameAbortedDto::class.java)
        observe = MappingFlowCollector(3, observe, this)
        // The DTO handler is wrapped before the sender, so it sees each message first.
        observe = e_2.C(GameAbortedDtoHandler(this), observe)
        observe = e_2.C(GameAbortedSender(eventProcessor), observe)
        // The catch wraps the whole chain, and errors go to GameAbortedErrorHandler with this
        // registerer.
        CatchFlow(observe, GameAbortedErrorHandler(this)).launchIn(createScope())
    }
}
