package co.braterix.game.domain.registerer

import app.events.EventBus
import kotlin.jvm.internal.AdaptedFunctionReference

internal class QuestionCompletedSend(receiver: EventBus) :
    AdaptedFunctionReference(2, receiver, EventBus::class.java, "send", "send(Ljava/lang/Object;)V", 4),
    suspend (Any?) -> Unit {
    /**
     * Forwards the value unchanged to the event bus, including null.
     */
    override suspend fun invoke( dto: Any?) {
        (receiver as EventBus).send(dto)
    }
}
