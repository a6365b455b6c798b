package co.braterix.presentation.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import network.AppNetwork
import network.onIo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import start.startManifestProviders
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** Starts MainActivity from the launcher intent (or [intent]), as the system would, once the manifest's providers run. */
fun launchMain(intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    startManifestProviders(app)
    val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // Material's SnackbarManager outlives a test in the JVM: a snackbar still showing when an earlier test
    // ended stays its current one (its timeout went with that test's looper), and a new one may wait behind it.
    val snackbars = ReflectionHelpers.callStaticMethod<Any>(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "getInstance")
    ReflectionHelpers.setField(snackbars, "currentSnackbar", null)
    ReflectionHelpers.setField(snackbars, "nextSnackbar", null)
    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    idle()
    return activity
}

/** Signs a seeded user of [server] in (the app then finds the account at start), through the Debug URLs setting. */
fun signIn(server: StubServer, email: String = "anna@example.com", password: String = "anna1234") =
    AppNetwork(server).also { network -> onIo { network.login(email, password) } }

/**
 * Advances the main looper's clock (splash, bottom bar animation) and lets network and database
 * threads run: two seconds, then on until [until] holds (ten seconds at most).
 */
fun idle(until: () -> Boolean = { true }) {
    var step = 0
    while (step++ < 20 || !until() && step < 200) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

/** The nav host's current screen. */
fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
