/*
 * Publishes any value, null included, on the event bus unchanged.
 */
package co.braterix.game.domain.registerer

import app.events.EventBus

internal class QuestionCompletedSend(private val receiver: EventBus) :
    suspend (Any?) -> Unit {
    override suspend fun invoke( dto: Any?) {
        (receiver as EventBus).send(dto)
    }
}
