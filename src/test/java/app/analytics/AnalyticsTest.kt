/*
 * Runs the main activity against a stub server and checks which analytics events were logged, and
 * in what order. Each logged message is split into the event name before the first space and a set
 * of key=value strings taken from its Bundle text. A message "view_item Bundle[{level=geography,
 * level_name=Geography}]" becomes "view_item" to {"level=geography", "level_name=Geography"}.
 */
package app.analytics

import android.view.View
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.game.answer
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.signIn
import co.braterix.presentation.main.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /** The events that reached the Firebase Analytics stand-in (which logs them), with their parameters. */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { entry ->
        entry.msg.substringBefore(" ") to entry.msg.substringAfter("Bundle[{").removeSuffix("}]").split(", ").toSet()
    }

    /** Clicks the clickable view that shows [text] (or holds the view that does). */
    private fun MainActivity.click(text: String) {
        idle(until = { window.decorView.withText(text) != null })
        var view = window.decorView.withText(text)
        // Climbs from the text view to the nearest ancestor with a click listener. If none has
        // one, view ends up null and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun `a category's banner view and the start and end of its solo game reach analytics with the category`() {
        // A single question keeps the solo game to one answer, so level_end can follow that
        // answer.
        val server = StubServer(timing = Timing(questionMs = 4000, questionCount = 1)).start()
        server.store.categories.getValue("geography").bannerTargetUrl = "https://sponsor.example/"
        val network = signIn(server)
        val activity = launchMain()
        activity.click("Geography")
        // Waits for the category's view_item before pressing play, so it is logged ahead of the
        // game events.
        idle(until = { events().isNotEmpty() })
        activity.click(activity.getString(R.string.category_details_play))
        activity.click(activity.getString(R.string.game_mode_solo))
        activity.answer(server)
        // Three events are expected in all: the banner view, then the game's start and its end.
        idle(until = { events().size > 2 })
        network.server.shutdown()
        val category = setOf("level=geography", "level_name=Geography")
        val banner = category + setOf("content_type=Custom Campaign Banner", "campaign=https://sponsor.example/")
        assertEquals(listOf("view_item" to banner, "level_start" to category, "level_end" to category), events())
    }
}
