/*
 * Runs a question countdown: start cancels the previous scope, closes the old channel, then
 * launches a coroutine on the io dispatcher that sends progress fractions into a fresh channel.
 */
package co.braterix.game.domain.clock

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionTimer (
    private val dispatcher: DispatcherProvider
) {
    var job: CoroutineScope? = null
        private set
    var channel = Channel<Float>()
        private set

    fun start(duration: Int) {
        job?.cancel()
        channel.close()
        job = CoroutineScope(dispatcher.io)
        channel = Channel()

        // One tick every 40 ms; each tick sends the elapsed fraction (0..1)
        val iterations = (duration * 1000f / 40).toLong()
        // Captured so this run keeps sending to its own channel even after a later start replaces
        // the field.
        val ticks = channel
        job?.launch {
            // For duration 10, iterations is 250, so 251 values are sent: 0/250 through 250/250.
            for(i in 0..iterations) {
                delay(40)
                ticks.send(i.toFloat() / iterations)
            }
        }
    }
}
