package co.braterix.ads

import app.databinding2.CategoryDetailsBinding2
import banner.BannerAdFactory
import co.braterix.presentation.main.MainActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private fun MainActivity.listAds(): List<AdView> {
        val list = (screen() as HomeCategoriesFragment).binding.categoryList
        idle(until = { list.childCount > 3 })
        return views(list).filterIsInstance<AdView>()
    }

    @Test
    fun `the category list and details show their banners, with nothing loaded and the screen usable`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        val tile = activity.listAds().single()
        assertEquals(BannerAdFactory.BANNER_AD_UNIT_ID to AdSize.BANNER, tile.adUnitId to tile.adSize)
        val details = activity.openCategory("History").binding as CategoryDetailsBinding2
        idle(until = { details.currentLevelView.text == "1" })
        assertTrue(details.adView.isShown)
        assertTrue(details.startGameButton.isEnabled)
        network.server.shutdown()
    }

    @Test
    fun `a user who removed ads sees no banner`() {
        val network = signIn(StubServer().start())
        onIo { network.userPersistence.setAdsRemoved() }
        val activity = launchMain()
        assertEquals(emptyList<AdView>(), activity.listAds())
        val details = activity.openCategory("History").binding as CategoryDetailsBinding2
        idle(until = { details.currentLevelView.text == "1" })
        assertFalse(details.adView.isShown)
        network.server.shutdown()
    }
}
