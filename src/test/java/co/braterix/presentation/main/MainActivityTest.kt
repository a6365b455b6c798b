package co.braterix.presentation.main

import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import network.AppNetwork
import network.onIo
import start.startManifestProviders
import stubs.server.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        startManifestProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        return activity
    }

    /**
     * Advances the main looper's clock (splash, bottom bar animation) and lets network and database
     * threads run: two seconds, then on until [until] holds (ten seconds at most).
     */
    private fun idle(until: () -> Boolean = { true }) {
        var step = 0
        while (step++ < 20 || !until() && step < 200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun MainActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun `with no account the launcher activity shows the login options without the bottom bar`() {
        val activity = launch()
        assertTrue(activity.screen() is LoginOptionsFragment)
        val bar = activity.binding.bottomNavigation
        assertEquals(bar.height.toFloat(), bar.translationY)
    }

    @Test
    fun `with an account it shows the home tab with the bottom bar`() {
        val network = AppNetwork(StubServer().start())
        onIo { network.login("anna@example.com", "anna1234") }
        val activity = launch()
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        assertEquals(0f, activity.binding.bottomNavigation.translationY)
    }

    @Test
    fun `a 401 while logged in logs out and shows the auth graph`() {
        val network = AppNetwork(StubServer().start())
        onIo { network.login("anna@example.com", "anna1234") }
        val activity = launch()
        network.server.store.tokens.clear()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.friendsFragment
        idle(until = { activity.screen() is LoginOptionsFragment })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is LoginOptionsFragment)
        assertTrue(network.getAccount().isEmpty)
    }
}
