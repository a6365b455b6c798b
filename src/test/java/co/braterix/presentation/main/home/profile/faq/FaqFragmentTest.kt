/*
 * Opens the FAQ destination directly through the nav controller. It checks that the list has
 * eleven entries and that the first row binds the first question and answer from string resources.
 * The server is shut down before the navigation, so the content has to come from the app's
 * resources.
 */
package co.braterix.presentation.main.home.profile.faq

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.databinding2.UserStatsBinding
import co.braterix.R
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FaqFragmentTest {

    @Test
    fun `the FAQ shows its eleven questions with their answers`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        network.server.shutdown()
        // No screen of the app leads here: the test opens the destination itself.
        activity.findNavController(R.id.navFragment).navigate(R.id.faqFragment)
        idle()
        // The cast fails if the navigation left some other screen current.
        val list = (activity.screen() as FaqFragment).binding.list
        assertEquals(11, list.adapter!!.itemCount)
        // FAQ rows use the UserStatsBinding layout; its value view holds the question and its
        // title view the answer.
        val first = DataBindingUtil.getBinding<UserStatsBinding>(list.getChildAt(0))!!
        assertEquals(activity.getString(R.string.faq_question1), first.valueView.text.toString())
        assertEquals(activity.getString(R.string.faq_answer1), first.titleView.text.toString())
    }
}
