/*
 * Robolectric tests of the question screen in a solo game against an in-process StubServer whose
 * timing allows one short question. Each test signs in, launches the main activity and goes home,
 * then the category, Play and "Play alone". It then waits for QuestionFragment. The first test
 * lets the answer time run out and checks the finished screen and the server's record. The second
 * leaves through back and the confirmation dialog, then checks that the server marks the game
 * aborted. game() reads the server's only game under the store lock.
 */
package co.braterix.presentation.main.game

import android.app.AlertDialog
import android.content.DialogInterface
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.question.QuestionFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import co.braterix.presentation.main.views
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class QuestionTest {
    /**
     * With questionCount = 1 the game ends after this single question, so the finished screen
     * follows as soon as the three answer seconds run out.
     */
    private val server = StubServer(timing = Timing(questionMs = 500, answerSeconds = 3, graceMs = 500, questionCount = 1)).start()

    /**
     * Runs after every test, passed or failed, so no server outlives its test.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * single() throws unless exactly one game exists, so each call also checks that the flow
     * started one game. The lock guards reads made while the server's threads may be writing.
     */
    private fun game() = synchronized(server.store.lock) { server.games.games.values.single() }

    @Test
    fun `the timer counts down and when it runs out the question counts as not answered`() {
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play alone")
        idle(until = { activity.screen() is QuestionFragment })
        // Takes the first shown indicator, which is the answer countdown the test watches.
        val progress = activity.screen()!!.requireView().views().filterIsInstance<LinearProgressIndicator>().first { it.isShown }
        val start = progress.progress
        // settle gives up after about 100 steps, and the assertion below then reports both values.
        settle { progress.progress < start - 2000 }
        assertTrue("${progress.progress} of $start", progress.progress < start - 2000)
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        // The first player's first answer stays false, because no answer was tapped before time
        // ran out.
        assertFalse(game().players[0].answered[0])
        // The score line shows zero points with its operators, and the consolation text appears
        // when nothing was answered.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("0", "+", "=", "Better luck next time")))
    }

    @Test
    fun `leaving a question asks first and then the game is given up`() {
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play alone")
        idle(until = { activity.screen() is QuestionFragment })
        // Back on the question screen does not leave straight away, it opens a dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Leave", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // Only the positive "Leave" button gives the game up.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The abort reaches the server asynchronously, so the test waits for the flag before
        // asserting.
        idle(until = { game().aborted })
        assertTrue(game().aborted)
        assertFalse("${activity.screen()}", activity.screen() is QuestionFragment)
    }
}
