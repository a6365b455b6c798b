/*
 * Forwards each value, null included, unchanged to the wrapped EventBus's send.
 */
package co.braterix.game.domain.registerer

import app.events.EventBus

class GameAbortedEventBusSend(
    private val receiver: EventBus
) {

    suspend fun send(value: Any?) {
        receiver.send(value)
    }
}
