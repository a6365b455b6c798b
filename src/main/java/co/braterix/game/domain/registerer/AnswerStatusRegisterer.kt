package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.answer.AnswerStatusDto
import com.facebook.appevents.e_2
import dispatchers.DispatcherProvider
import app.events.EventBus
import flows.CatchFlow
import game.GameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import app.game3.MessageFlowObserver
import app.flow.mapping.IndexedFlow
import app.flow.mapping.Invokable
import registration.SocketRegisterer
import app.socket.SocketStarter

class AnswerStatusRegisterer(
    dispatcher: DispatcherProvider,
    val eventProcessor: EventBus,
    val metadata: GameSession,
    val observer: MessageFlowObserver,
    socket: SocketStarter
) : SocketRegisterer(dispatcher, metadata, socket), Invokable {

    override fun invoke() {
        var observe: Flow<*> = observer.observe(AnswerStatusDto::class.java)
        observe = IndexedFlow(observe, this, 0)
        // Each wrap sits downstream of the last, so messages pass through the answer step, then
        // the check, then index 1, then the sender.
        observe = e_2.C(AnswerStatusAnswer(this), observe)
        observe = e_2.C(AnswerStatusAnswerCheck(this), observe)
        observe = IndexedFlow(observe, this, 1)
        observe = e_2.C(AnswerStatusSender(eventProcessor), observe)
        // The catch wraps the finished chain, with this registerer passed to its error handler.
        CatchFlow(observe, AnswerStatusErrorHandler(this)).launchIn(createScope())
    }

}
