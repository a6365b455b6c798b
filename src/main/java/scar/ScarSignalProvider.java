/*
 * Collects signals from Google Mobile Ads QueryInfo for Unity ad formats. requestSignal maps the
 * format, builds a default AdRequest and starts asynchronous query generation, with a mode-0
 * QueryCallback reporting back through a holder built from the shared counter, the SignalStore and
 * the SignalResult. requestSignalWithoutPlacement writes an unsupported-operation message and
 * decrements the same counter, so callers waiting on all queries still complete.
 */
package scar;

import android.content.Context;

import com.facebook.appevents.j_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.ibm.icu.impl.number.a0_2;
import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import collector.SignalCollector;

import image.request.SignalStore;

import signals.SignalResult;

/**
 * Signal Provider.
 */

public final class ScarSignalProvider extends SignalCollector {

    public final SignalStore loader;

    public ScarSignalProvider(SignalStore loader) {
        this.loader = loader;
    }

    @Override
    public void requestSignal(Context context, String placementId, UnityAdFormat format,
                  j_2 queriesSemaphore, SignalResult signalMap) {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        // The holder ties this request to the caller's shared j_2 counter, the loader and the
        // SignalResult that the callback updates later.
        a0_2 stateHolder = new a0_2(queriesSemaphore, loader, signalMap);
        QueryCallback queryInfoGenerationCallback = new QueryCallback(placementId, stateHolder, 0);

        AdFormat adFormat;
        switch (format) {
            case BANNER:
                adFormat = AdFormat.BANNER;
                break;
            case INTERSTITIAL:
                adFormat = AdFormat.INTERSTITIAL;
                break;
            case REWARDED:
                adFormat = AdFormat.REWARDED;
                break;
            // Any format other than interstitial or rewarded falls back to BANNER.
            default:
                adFormat = AdFormat.BANNER;
                break;
        }

        QueryInfo.generate(context, adFormat, adRequest, queryInfoGenerationCallback);
    }

    @Override
    public void requestSignalWithoutPlacement(Context context, UnityAdFormat format,
                  j_2 queriesSemaphore, SignalResult signalMap) {
        // The message is set before the count drops so the completion Runnable can read it.
        signalMap.errorMessage = String.format("Operation Not supported: %s.", "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        synchronized (queriesSemaphore) {
            // Run the completion callback once every pending query has finished
            if (--queriesSemaphore.b <= 0) {
                Runnable onDone = (Runnable) queriesSemaphore.c;
                if (onDone != null) {
                    onDone.run();
                }
            }
        }
    }

}
