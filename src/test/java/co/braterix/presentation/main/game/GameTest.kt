package co.braterix.presentation.main.game

import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.question.await.AwaitForQuestionFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val network = signIn(StubServer(timing = Timing(beginMs = 100, questionMs = 4000, questionCount = 2)).start())
    private val server = network.server

    @After
    fun stop() = server.shutdown()

    @Test
    fun `play alone runs from the game mode through the round intros and questions to the summary`() {
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play alone")
        idle(until = { activity.screen() is AwaitForQuestionFragment })
        assertTrue(activity.texts().toString(), "Question 1" in activity.texts())
        val first = activity.answer(server, right = true)
        activity.answer(server, right = false, previous = first)
        idle(until = { activity.screen() is GameFinishedFragment })
        val points = synchronized(server.store.lock) { server.store.users.getValue("u1").points("history") }
        assertEquals(activity.texts().toString(), 10, points)
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("10", "+", "0", "=")))
    }
}
