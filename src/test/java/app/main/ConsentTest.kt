/*
 * Tests the consent flow for a signed-in account. The consent platform is told a form is required,
 * the main activity is launched, and the number of shown forms is checked both before and after
 * the form is answered.
 */
package app.main

import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.signIn
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `with an account the required consent form is shown once and not again after consent`() {
        val network = signIn(StubServer().start())
        UserMessagingPlatform.requireConsentForm(app)
        launchMain()
        idle(until = { UserMessagingPlatform.formsShown(app) > 0 })
        network.server.shutdown()
        assertEquals(1, UserMessagingPlatform.formsShown(app))
        UserMessagingPlatform.answerConsentForm(app)
        // Lets pending work run after the answer, so any second showing of the form would be
        // counted.
        idle()
        assertEquals(1, UserMessagingPlatform.formsShown(app))
    }
}
