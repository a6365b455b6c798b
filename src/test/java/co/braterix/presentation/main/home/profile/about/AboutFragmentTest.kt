/*
 * Drives the about screen end to end under Robolectric. It signs in against a freshly started
 * StubServer, opens the about option from the profile and waits until the loaded names show. It
 * then fires the description's link and expects a VIEW intent for the channel address. Finally it
 * taps the icon and expects another user's profile, opened with a userId argument.
 */
package co.braterix.presentation.main.home.profile.about

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun `about shows the authors' profiles, which lead to their profile, and opens the channel`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.ABOUT)
        val about = activity.screen() as AboutFragment
        // The about data arrives asynchronously, so the label checks wait until the footer shows
        // the expected name.
        idle(until = { about.binding.footerText.text.toString() == "Marta" })
        assertEquals("Karol", about.binding.versionLabel.text.toString())
        assertEquals("Marta", about.binding.footerText.text.toString())

        val text = about.binding.descriptionText.text as Spanned
        // single() fails if the description holds zero or several clickable spans. Calling onClick
        // directly fires the link without a touch at the span's position.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(about.binding.descriptionText)
        idle()
        // nextStartedActivity pops the last activity start the shadow recorded, so the link must
        // start exactly this intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.youtube.com/channel/example-channel", started.dataString)

        about.binding.icon.performClick()
        idle()
        // The message shows which screen was current if the navigation did not land on the other
        // profile.
        assertTrue("${activity.screen()}", activity.screen() is OtherProfileFragment)
        assertEquals("HkehajYbMW", activity.screen()!!.requireArguments().getString("userId"))
        network.server.shutdown()
    }
}
