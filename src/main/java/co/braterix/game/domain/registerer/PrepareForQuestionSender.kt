/*
 * Sends each received value, null included, unchanged to the event bus.
 */
package co.braterix.game.domain.registerer

import app.events.EventBus

internal class PrepareForQuestionSender(private val bus: EventBus) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        bus.send(value)
    }
}
