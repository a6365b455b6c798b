/*
 * Plays whole games from the game mode screen through the questions to the summary. The stub
 * server gives two 4000 ms questions, and the user is already signed in when the test instance is
 * built. Each test checks both the screen's texts and the server's records, which are read under
 * store.lock. The duo test also collects every MediaPlayer the app creates and reads the answer
 * icons of both score views through Robolectric shadows.
 */
package co.braterix.presentation.main.game

import android.media.MediaPlayer
import android.widget.ImageView
import co.braterix.R
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.question.QuestionFragment
import co.braterix.presentation.main.game.widget.SmallScoreView
import co.braterix.presentation.main.game.question.await.AwaitForQuestionFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import network.onIo
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class GameTest {
    /**
     * signIn returns a handle that gives both the server and the user persistence used by the
     * sound test.
     */
    private val network = signIn(StubServer(timing = Timing(questionMs = 4000, questionCount = 2)).start())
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
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        // One right answer out of two gives 10 points in history, and the summary row reads 10, +,
        // 0, =.
        val points = synchronized(server.store.lock) { server.store.users.getValue("u1").points("history") }
        assertEquals(activity.texts().toString(), 10, points)
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("10", "+", "0", "=")))
    }

    @Test
    fun `a friend picked for a challenge who is not online leaves the game init in the no-opponent state`() {
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a friend")
        activity.tap("Bartek")
        idle(until = { "No opponent was found." in activity.texts() })
        assertTrue(activity.texts().toString(), "No opponent was found." in activity.texts())
        // The single game created for the challenge is aborted because the friend is not online.
        assertTrue(synchronized(server.store.lock) { server.games.games.values.single().aborted })
    }

    @Test
    fun `a random opponent's duo marks the answer with its sound and the opponent's status and ends in the comparing summary`() {
        val players = mutableListOf<MediaPlayer>() // each question screen creates the correct answer's sound, then the wrong one's
        // An empty MediaInfo from the provider lets the shadow players load their sources.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Players are kept in creation order, so players[0] is the correct answer's sound and
        // players[1] the wrong one's.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Sounds are switched on in persistence before the activity starts, so the question screen
        // plays them.
        onIo { network.userPersistence.saveSoundsEnabled(true) }
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a random opponent")
        // No idle after the answer, so the question screen is still current when it is read below.
        val first = activity.answer(server, right = true, idleAfter = false)
        val screen = activity.screen() as QuestionFragment
        // Waits until the opponent's first icon is no longer pending and the correct-answer sound
        // has left PREPARED, meaning it was played.
        settle { screen.binding.gridSection.secondScore.outcome(0) != R.drawable.ic_answer_pending && players.isNotEmpty() && shadowOf(players[0]).state != PREPARED }
        val game = synchronized(server.store.lock) { server.games.games.values.single() }
        val bot = game.players[1]
        // The expected icon comes from the server's record: right if the bot's first answer equals
        // the question's correct id, otherwise wrong.
        assertEquals(if (bot.answers[0] == game.questions[0].correctId) R.drawable.ic_answer_right else R.drawable.ic_answer_wrong,
            screen.binding.gridSection.secondScore.outcome(0))
        assertEquals(R.drawable.ic_answer_right, screen.binding.gridSection.firstScore.outcome(0))
        // The wrong-answer sound was never played, so it is still PREPARED.
        assertEquals(PREPARED, shadowOf(players[1]).state)
        assertNotEquals(PREPARED, shadowOf(players[0]).state)
        activity.answer(server, right = true, previous = first)
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        // Compares the correct-answer counts. For example, 2 against 1 gives 1, which shows "You
        // won!", and equal counts show "A draw".
        val verdict = when (game.correct(game.players[0]).compareTo(game.correct(bot))) { 1 -> "You won!"; 0 -> "A draw"; else -> "You lost" }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf(bot.user.name, verdict)))
    }

    /**
     * Child index is the question's position. The ImageView's drawable is resolved to the resource
     * id it was created from.
     */
    private fun SmallScoreView.outcome(index: Int) = shadowOf((getChildAt(index) as ImageView).drawable).createdFromResId
}
