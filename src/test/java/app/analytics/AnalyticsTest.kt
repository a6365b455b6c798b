package app.analytics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.braterix.presentation.main.home.categories.details.CategoryDetailsFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /** The events that reached the Firebase Analytics stand-in (which logs them), with their parameters. */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { entry ->
        entry.msg.substringBefore(" ") to entry.msg.substringAfter("Bundle[{").removeSuffix("}]").split(", ").toSet()
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun `the details of a category with a banner log its view with the campaign and the category`() {
        val server = StubServer().start()
        server.store.categories.getValue("geography").bannerTargetUrl = "https://sponsor.example/"
        val network = signIn(server)
        val activity = launchMain()
        var item = activity.window.decorView.withText("Geography")
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        idle(until = { activity.screen() is CategoryDetailsFragment && events().isNotEmpty() })
        network.server.shutdown()
        val banner = setOf("content_type=Custom Campaign Banner", "campaign=https://sponsor.example/", "level=geography", "level_name=Geography")
        assertEquals(listOf("view_item" to banner), events())
    }
}
