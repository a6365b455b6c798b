/*
 * Tests of the home tab's category list. views() flattens a view tree depth first with the parent
 * before its children, and texts() keeps the shown TextViews from that walk, so the text order
 * follows the layout order. The test waits for the list, checks its exact texts and the single ad
 * tile, then filters with the search view. Last it taps each footer button and reads the intent
 * Robolectric records instead of starting anything.
 */
package co.braterix.presentation.main.home.categories

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The views under [view] (itself included), depth first. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts that [view] shows, top to bottom. */
fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

@RunWith(RobolectricTestRunner::class)
class HomeCategoriesTest {

    /**
     * Each call consumes one recorded intent, so clicks and reads must pair up one to one. idle()
     * lets the click handler run before the intent is read.
     */
    private fun MainActivity.opened(button: Int): Intent {
        findViewById<View>(button).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun `the home tab lists the categories with the ad tile, filters them by the search text and its footer opens the links`() {
        // signIn returns the handle whose server is shut down at the end of the test.
        val network = signIn(StubServer().start())
        val activity = launchMain()
        val list = (activity.screen() as HomeCategoriesFragment).binding.categoryList
        // Categories load asynchronously, so the test waits for one of them before reading the
        // whole list.
        idle(until = { "History" in texts(list) })
        // The list holds a header, the three categories, then the footer texts, all in one
        // RecyclerView.
        assertEquals(listOf("Choose a category", "Geography", "History", "Science", "Create your own quiz", "Join us",
            "Facebook", "Instagram"), texts(list))
        assertEquals(1, views(list).count { it is AdView })

        // The search action expands the toolbar's SearchView. Passing false to setQuery filters as
        // the user types, without submitting.
        activity.findViewById<View>(R.id.actionSearch).performClick()
        (views(list.rootView).first { it is SearchView } as SearchView).setQuery("ist", false)
        idle(until = { "Geography" !in texts(list) })
        // "ist" matches only History of the three categories. Header and footer texts are left out
        // of the comparison.
        assertEquals(listOf("History"), texts(list).filter { it in listOf("Geography", "History", "Science") })

        // Each footer button starts an intent whose data is its link.
        assertEquals("http://goo.gl/forms/ExampleQuizForm", activity.opened(R.id.createQuizButtonView).dataString)
        assertEquals("https://facebook.com/ExamplePage", activity.opened(R.id.facebookButtonView).dataString)
        assertEquals("https://www.instagram.com/exampleprofile", activity.opened(R.id.instagramButtonView).dataString)
        network.server.shutdown()
    }
}
