/*
 * Starts a QuestionTimer for a time of 1 and reads 26 ticks from its channel, expecting them to
 * rise from 0 to 1.
 */
package co.braterix.game.domain.clock

import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionTimerTest {

    @Test
    fun `the timer ticks every 40 ms from the start to the whole time`() {
        val timer = QuestionTimer(DispatcherProvider())
        timer.start(1)
        // 26 values fit 40 ms ticks over one second: 1000 / 40 = 25 steps, plus the starting 0.
        val ticks = runBlocking { timer.channel.let { channel -> List(26) { channel.receive() } } }
        assertEquals(0f, ticks.first())
        assertEquals(1f, ticks.last())
        assertEquals(ticks.sorted(), ticks)
    }
}
