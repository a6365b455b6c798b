/*
 * Acts as the load callback for interstitial ads. The ad SDK reports each load's success or
 * failure here, and the result is kept in loadedAd until showAdIfPresent displays it on an
 * activity.
 */
package co.braterix.ads.interstitial

import ads.AdLoadListener
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import contextholder.ToolsConfig
import co.braterix.user.persistence.user.UserPersistence
import java.util.Optional
import logging.Log2

class InterstitialAdHelper(
    val context: Context,
    val adRequest: AdRequest,
    private val callback: AdLoadListener,
    private val configuration: ToolsConfig,
    private val userPersistence: UserPersistence
) : InterstitialAdLoadCallback() {
    /**
     * Empty until onAdLoaded runs, then replaced on each later load result.
     */
    var loadedAd = Optional.empty<InterstitialAd>()

    /** True once the user has bought the removal of ads. */
    fun areAdsDisabled(): Boolean = userPersistence.areAdsRemoved()

    /**
     * Does nothing when no ad is held, so callers need not check first.
     */
    fun showAdIfPresent(activity: FragmentActivity) = loadedAd.ifPresent { interstitialAd ->
        Log2.i("Interstitial ad should be shown.")
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log2.error("Failed to load ad. Error: ${error.responseInfo}")
        // Clearing here stops an ad from an earlier successful load from being shown after a later
        // failure.
        loadedAd = Optional.empty<InterstitialAd>()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        Log2.i("Interstitial ad is loaded.")
        this.loadedAd = Optional.of(ad)
    }
}
