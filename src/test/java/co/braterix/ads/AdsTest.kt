/*
 * Drives the signed-in app from the home list through a category's details into a solo game and on
 * to its summary, then checks which ad views show and what the ad SDK logs, once as it is and once
 * with the ads-removed flag set. A Timber tree planted before each test copies every logged
 * message into a shared list, which the tests read under the same lock. The server's short timings
 * make each of the three answers time out after a second, so the game reaches its summary without
 * any answers being given.
 */
package co.braterix.ads

import android.widget.Button
import app.databinding2.CategoryDetailsBinding2
import app.databinding2.GameFinishedBinding
import banner.BannerAdFactory
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import co.braterix.presentation.main.home.categories.details.openCategory
import co.braterix.presentation.main.home.categories.views
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import network.onIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.Timing
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    // The first question is announced with the game's begin: the preparation screen looks for it 200 ms later.
    private val network = signIn(StubServer(timing = Timing(beginMs = 0, questionMs = 1000, answerSeconds = 1, graceMs = 100, questionCount = 3)).start())
    private val logs = mutableListOf<String>()

    @Before
    fun plant() = Timber.plant(object : Timber.Tree() {
        // Messages can come from threads other than the test's, so appends and the tests' reads
        // share the list's lock. The trailing Unit gives the expression body the Unit type that
        // log must return.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = synchronized(logs) { logs += message; Unit }
    })

    @After
    fun stop() {
        // Removing the tree keeps trees from piling up across tests that run in the same JVM.
        Timber.uprootAll()
        network.server.shutdown()
    }

    /** The banners of the home list, History's details and the summary of a solo game in it (its answers time out). */
    private fun MainActivity.banners(): Triple<List<AdView>, Boolean, GameFinishedBinding> {
        val list = (screen() as HomeCategoriesFragment).binding.categoryList
        // Waiting for more than three children gives the list time to bind the banner tile among
        // its rows.
        idle(until = { list.childCount > 3 })
        val tiles = views(list).filterIsInstance<AdView>()
        val details = openCategory("History").binding as CategoryDetailsBinding2
        idle(until = { details.currentLevelView.text == "1" })
        val detailsBanner = details.adView.isShown
        details.startGameButton.performClick()
        idle()
        views(screen()!!.requireView()).first { it is Button && it.text == getString(R.string.game_mode_solo) }.performClick()
        // Two rounds of idle allow twice its time limit for the three questions to time out and
        // the summary's final text to be filled.
        repeat(2) { idle(until = { (screen() as? GameFinishedFragment)?.binding?.finalTextView?.text?.isNotEmpty() == true }) }
        return Triple(tiles, detailsBanner, (screen() as GameFinishedFragment).binding)
    }

    @Test
    fun `the banners and the interstitial load through the stand-in, which fills none, and the game goes on to its summary`() {
        val (tiles, detailsBanner, summary) = launchMain().banners()
        // single() fails unless exactly one row of the list is an AdView, and that banner must
        // carry the factory's unit id and the standard banner size.
        assertEquals(BannerAdFactory.BANNER_AD_UNIT_ID to AdSize.BANNER, tiles.single().let { it.adUnitId to it.adSize })
        assertTrue(detailsBanner)
        assertTrue(summary.adView.isShown)
        assertTrue(summary.adsButton.isShown)
        // A "Failed to load ad." message shows that a load was attempted and came back empty.
        assertTrue(synchronized(logs) { logs.any { it.startsWith("Failed to load ad.") } })
    }

    @Test
    fun `a user who removed ads sees no banner and no interstitial is loaded`() {
        // The flag is stored before the activity launches, so the app already sees it when it
        // builds the screens.
        onIo { network.userPersistence.setAdsRemoved() }
        val (tiles, detailsBanner, summary) = launchMain().banners()
        assertEquals(emptyList<AdView>(), tiles)
        assertFalse(detailsBanner)
        assertFalse(summary.adView.isShown)
        // No logged message mentions an interstitial, so none was requested.
        assertTrue(synchronized(logs) { logs.none { "interstitial" in it } })
    }
}
