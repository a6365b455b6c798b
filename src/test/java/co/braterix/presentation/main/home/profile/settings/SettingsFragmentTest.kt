/*
 * Walks the settings screen. It checks the version label, flips the sounds switch and compares it
 * with the stored DataStore value each time. It opens two web pages, each shown in a WebView
 * fragment, and finally a row that starts the system notification settings for this package. After
 * each back the test reads the binding again from the current screen instead of reusing the first
 * one.
 */
package co.braterix.presentation.main.home.profile.settings

import android.view.ViewGroup
import android.webkit.WebView
import app.databinding2.SettingsBindingImpl
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.back
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyFragment
import co.braterix.presentation.main.home.profile.settings.regulations.RegulationsFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsPrefsHolder.settingsPrefs
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * The cast to the generated Impl class fails unless settings is the current screen.
     */
    private fun MainActivity.settings() = (screen() as SettingsFragment).binding as SettingsBindingImpl

    /** The page that the screen's WebView (below its toolbar) was asked to load. */
    private fun MainActivity.loadedUrl() = shadowOf((screen()!!.requireView() as ViewGroup).getChildAt(1) as WebView).lastLoadedUrl

    @Test
    fun `settings save the sounds switch, open the privacy and terms pages and the notification settings`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.SETTINGS)
        val settings = activity.settings()
        // On this screen titleView holds the version name, expected to be 1.0.
        assertEquals("1.0", settings.titleView.text.toString())
        // The app's DataStore outlives a test in this JVM: the switch starts from what it holds.
        val soundsWere = settings.notificationsSwitch.isChecked
        // runBlocking with first() reads the currently stored value once, so the switch and the
        // store are compared at the same moment.
        assertEquals(soundsWere, runBlocking { activity.settingsPrefs.data.first().soundsEnabled })

        settings.notificationsSwitch.performClick()
        idle()
        // One click must flip the stored value, whichever way it started.
        assertEquals(!soundsWere, runBlocking { activity.settingsPrefs.data.first().soundsEnabled })

        settings.privacyView.performClick()
        idle()
        assertTrue(activity.screen() is PrivacyPolicyFragment)
        assertEquals("https://app.example/privacy/", activity.loadedUrl())
        activity.back()

        // In this layout changePasswordView is the row that leads to the terms page.
        activity.settings().changePasswordView.performClick()
        idle()
        assertTrue(activity.screen() is RegulationsFragment)
        assertEquals("https://app.example/terms/", activity.loadedUrl())
        activity.back()

        // In this layout editProfileView is the row that starts the system notification settings.
        activity.settings().editProfileView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.action)
        // The package travels as a plain string extra under the platform's app-package key.
        assertEquals(activity.packageName, started.getStringExtra("android.provider.extra.APP_PACKAGE"))
        network.server.shutdown()
    }
}
