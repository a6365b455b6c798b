/*
 * Plays a three-question game to the finished screen, then walks the actions the summary offers.
 * Each action is checked by the screen it opens or the text it shows, and back() returns to the
 * summary between actions. The first test edits the stub server's question catalog so that a
 * question report fails once and succeeds on the retry. The server's store and games are read and
 * changed only under store.lock. One server is started per test instance and shut down after each
 * test.
 */
package co.braterix.presentation.main.game

import android.widget.CheckBox
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.RatingBar
import co.braterix.R
import co.braterix.presentation.main.back
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.finish.report.ReportQuestionFragment
import co.braterix.presentation.main.game.init.GameInitFragment
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import co.braterix.presentation.main.home.profile.vouchers.VouchersFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.ranks.RankingsFragment
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import co.braterix.presentation.main.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class GameSummaryTest {
    private val server = StubServer(timing = Timing(questionMs = 500, questionCount = 3)).start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the summary shows the points and the contest's voucher, offers remove-ads, and a reported question keeps its tick and note through a refused send and then reaches the stand-in`() {
        signIn(server, "bartek@example.com", "bartek1234")
        val activity = launchMain()
        activity.openGameMode("Geography")
        activity.tap("Play alone")
        var question: String? = null
        // Each answer's result is passed as previous to the next call, chaining the three
        // questions.
        repeat(3) { question = activity.answer(server, previous = question) }
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        // The points row reads 30, +, 0, =, followed by the summary message.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("30", "+", "0", "=", "Well played!")))
        activity.tap("My vouchers")
        assertTrue("${activity.screen()}", activity.screen() is VouchersFragment)
        activity.back()
        activity.tap("Remove ads") // the Play Billing stand-in: nothing can be bought
        assertTrue(activity.texts().toString(), activity.getString(R.string.purchase_unavailable) in activity.texts())
        activity.tap("Report a question")
        assertTrue("${activity.screen()}", activity.screen() is ReportQuestionFragment)
        // A lambda, so every call reads the current screen's views again after each send.
        val items = { activity.screen()!!.requireView().views() }
        items().filterIsInstance<CheckBox>().first().performClick()
        items().filterIsInstance<EditText>().first().setText("Warsaw lies on the Vistula")
        // Takes the id of the game's first question and finds the category that holds it. The
        // question is removed from that category and kept in reported so it can be put back.
        val first = synchronized(server.store.lock) { server.games.games.values.single().questions[0].id }
        val category = synchronized(server.store.lock) { server.store.categories.values.first { c -> c.questions.any { it.id == first } } }
        val reported = synchronized(server.store.lock) { category.questions.first { it.id == first }.also { category.questions.remove(it) } }
        // The tap does not idle; settle then waits for the error text to appear.
        activity.tap("Send", idleAfter = false) // the stand-in no longer knows the question: it refuses the report
        settle { activity.getString(R.string.unknown_error) in activity.texts() }
        assertTrue(activity.texts().toString(), activity.getString(R.string.unknown_error) in activity.texts())
        // The refused send must keep both the ticked checkbox and the typed note.
        assertEquals(true, items().filterIsInstance<CheckBox>().first().isChecked)
        assertEquals("Warsaw lies on the Vistula", items().filterIsInstance<EditText>().first().text.toString())
        // With the question back in its category, the retried send is accepted.
        synchronized(server.store.lock) { category.questions += reported }
        activity.tap("Send")
        val reports = synchronized(server.store.lock) { server.store.questionReports.toList() }
        // Each report is (user id, question id, note). There must be exactly one, from the
        // signed-in u2, carrying the note typed above.
        assertEquals(listOf(Triple("u2", first, "Warsaw lies on the Vistula")), reports)
        // A successful send returns to the summary.
        assertTrue("${activity.screen()}", activity.screen() is GameFinishedFragment)
    }

    @Test
    fun `a duo's summary opens the opponent's profile and the rankings, takes a rating and offers the rematch against the same opponent`() {
        signIn(server)
        val activity = launchMain()
        activity.openGameMode()
        activity.tap("Play with a random opponent")
        var question: String? = null
        repeat(3) { question = activity.answer(server, previous = question) }
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        // players[1] is the matched opponent; its user name is shown on the summary.
        val opponent = synchronized(server.store.lock) { server.games.games.values.single().players[1].user.name }
        // The avatar is found through the name: the name's TextView, then its parent, then the
        // first clickable ImageView under that parent.
        val name = activity.window.decorView.views().first { it is TextView && it.text == opponent }
        (name.parent as View).views().first { it is ImageView && it.hasOnClickListeners() }.performClick() // the opponent's avatar
        idle()
        assertTrue("${activity.screen()}", activity.screen() is OtherProfileFragment)
        activity.back()
        activity.tap("Rankings")
        assertTrue("${activity.screen()}", activity.screen() is RankingsFragment)
        activity.back()
        // Only a shown RatingBar is rated, and it is set to the top value of 5.
        activity.window.decorView.views().filterIsInstance<RatingBar>().first { it.isShown }.rating = 5f
        activity.tap("Send")
        // Sending a rating of 5 shows the prompt to go to Google Play.
        assertTrue(activity.texts().toString(), "Go to Google Play" in activity.texts())
        activity.tap("Rematch")
        idle(until = { "No opponent was found." in activity.texts() }) // the same opponent, challenged as a friend, is not online
        assertTrue(activity.texts().toString(), activity.screen() is GameInitFragment && "No opponent was found." in activity.texts())
    }
}
