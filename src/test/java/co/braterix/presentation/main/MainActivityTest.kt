package co.braterix.presentation.main

import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import network.AppNetwork
import network.onIo
import start.startManifestProviders
import stubs.server.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        startManifestProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        return activity
    }

    private fun MainActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun `with no account the launcher activity shows the login options`() {
        assertTrue(launch().screen() is LoginOptionsFragment)
    }

    @Test
    fun `with an account it shows the home tab`() {
        val network = AppNetwork(StubServer().start())
        onIo { network.login("anna@example.com", "anna1234") }
        val screen = launch().screen()
        network.server.shutdown()
        assertTrue("$screen", screen is HomeCategoriesFragment)
    }
}
