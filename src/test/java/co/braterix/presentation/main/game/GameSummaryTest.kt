package co.braterix.presentation.main.game

import android.widget.CheckBox
import android.widget.EditText
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.finish.report.ReportQuestionFragment
import co.braterix.presentation.main.home.profile.vouchers.VouchersFragment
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
class GameSummaryTest {
    private val server = StubServer(timing = Timing(questionMs = 500, questionCount = 3)).start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the summary shows the points and the contest's voucher, and a reported question with its note reaches the stand-in`() {
        signIn(server, "bartek@example.com", "bartek1234")
        val activity = launchMain()
        activity.openGameMode("Geography")
        activity.tap("Play alone")
        var question: String? = null
        repeat(3) { question = activity.answer(server, previous = question) }
        idle(until = { activity.screen() is GameFinishedFragment && "Finish" in activity.texts() })
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("30", "+", "0", "=", "Well played!")))
        activity.tap("My vouchers")
        assertTrue("${activity.screen()}", activity.screen() is VouchersFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.tap("Report a question")
        assertTrue("${activity.screen()}", activity.screen() is ReportQuestionFragment)
        val items = activity.screen()!!.requireView().tree()
        items.filterIsInstance<CheckBox>().first().performClick()
        items.filterIsInstance<EditText>().first().setText("Warsaw lies on the Vistula")
        activity.tap("Send")
        val reports = synchronized(server.store.lock) { server.store.questionReports.toList() }
        val first = synchronized(server.store.lock) { server.games.games.values.single().questions[0].id }
        assertEquals(listOf(Triple("u2", first, "Warsaw lies on the Vistula")), reports)
        assertTrue("${activity.screen()}", activity.screen() is GameFinishedFragment)
    }
}
