/*
 * Continues an app-open ad request once SDK initialization reports back, or passes the failure to
 * the adapter's callback. On success it builds an ad config, applies the orientation from the
 * bundle if one is set, stores the new ad on the adapter, registers the adapter as its listener,
 * and then loads it.
 */
package app.vungle.appopen

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError

import app.vungle.InitListener2

internal class VungleAppOpenAdListener(
    private val adapter: VungleAppOpenAdapter,
    private val bundle: Bundle,
    private val context: Context,
    private val placementForPlay: String?,
) : InitListener2 {

    override fun onInitSucceeded() {
        adapter.loader.createVungleAdConfig().let { vungleAdConfig ->
            if (bundle.containsKey("adOrientation")) {
                // Because the key is checked first, the default of 2 applies only when the key
                // holds a value that is not an int.
                vungleAdConfig.adOrientation = bundle.getInt("adOrientation", 2)
            }

            adapter.configure(vungleAdConfig, adapter.configuration)
            // Throws NullPointerException when no placement id was supplied.
            val requestAdPlacementId = placementForPlay!!
            adapter.appOpenAd = adapter.loader.createVungleAppOpenAd(context, requestAdPlacementId, vungleAdConfig)
            // The listener is set before load so that load results reach the adapter.
            adapter.appOpenAd.setAdListener(adapter)
            adapter.appOpenAd.load(adapter.buildAdRequest(adapter.configuration))
        }
    }

    override fun onInitFailed(adError: AdError) {
        Log.w( VungleMediationAdapter.TAG, adError.toString())
        adapter.callback.onFailure(adError)
    }
}
