package co.braterix.ads.interstitial

import adloading.AdLoadListener
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import contextholder.ToolsConfig
import java.util.Optional
import logging.Log2

class InterstitialAdHelper(
    private val context: Context,
    private val adRequest: AdRequest,
    private val callback: AdLoadListener,
    private val configuration: ToolsConfig
) : InterstitialAdLoadCallback() {
    /**
     * Empty until a load succeeds.
     */
    private var ad = Optional.empty<InterstitialAd>()

    /**
     * Does nothing when no ad has loaded.
     */
    fun showAdIfPresent(activity: FragmentActivity) = ad.ifPresent { interstitialAd ->
        Log2.i("Interstitial ad should be shown.")
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log2.error("Failed to load ad. Error: ${error.responseInfo}")
        // Clearing on failure keeps an ad from an earlier successful load from being shown.
        ad = Optional.empty<InterstitialAd>()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        Log2.i("Interstitial ad is loaded.")
        // The parameter shadows the field, so the field is reached through this.
        this.ad = Optional.of(ad)
    }
}
