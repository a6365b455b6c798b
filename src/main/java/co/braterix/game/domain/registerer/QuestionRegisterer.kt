/*
 * Subscribes to QuestionDto messages and sends each through two SessionFlow stages. The result is
 * then stored as session state, starts the question timer and is posted to the event bus. The
 * registerer passes itself to every stage, so its public mapper, userMapper, userPersistence and
 * timer properties are reachable from those stages.
 */
package co.braterix.game.domain.registerer

import app.events.EventBus
import app.flow.mapping.Invokable
import app.flow.mapping.Registerer
import app.flow.mapping.SessionFlow
import app.game3.MessageFlowObserver
import app.socket.SocketStarter
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.domain.mapper.QuestionMapper
import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.network.dto.question.QuestionDto
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.persistence.user.UserPersistence
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class QuestionRegisterer @Inject constructor(
    dispatcher: DispatcherProvider,
    socket: SocketStarter,
    val eventProcessor: EventBus,
    val mapper: QuestionMapper,
    metadata: GameSession,
    val userMapper: UserMapper,
    val userPersistence: UserPersistence,
    val observer: MessageFlowObserver,
    val timer: QuestionTimer
) : Registerer(dispatcher, metadata, socket), Invokable {

    /**
     * Questions of other games are dropped. Each one becomes the session state, starts the timer
     * and is posted to the event bus. Any exception ends this flow.
     */
    override operator fun invoke() {
        var observe: Flow<*> = observer.observe(QuestionDto::class.java)
        observe = SessionFlow(observe, this, 0)
        observe = SessionFlow(observe, this, 1)
        // Both this step and the next cast to FullQuestionData, so the SessionFlow stages must
        // emit it; a ClassCastException reaches catch and ends collection.
        observe = observe.onEach { QuestionRegistererSetState(this)(it as FullQuestionData) }
        observe = observe.onEach { QuestionRegistererStartTimer(this)(it as FullQuestionData) }
        // Posting comes last, after the state is set and the timer is started.
        observe = observe.onEach { QuestionRegistererSend(eventProcessor)(it) }
        // The Job from launchIn is not kept, so this collector stops only when that scope is
        // cancelled or an error reaches catch.
        observe.catch { QuestionRegistererErrorHandler(this@QuestionRegisterer)(this, it) }
            .launchIn(createScope())
    }

}
