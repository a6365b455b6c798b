/*
 * Loads a banner by placing an AdView in the given container, sizing it, and starting the load
 * with the request that ScarAdLoader.requestAd builds. It passes type 0 to the base, so requests
 * come from the AdRequestFactory. The constructor creates the ScarBannerListener that loadAd casts
 * and uses.
 */
package app.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.admob.AdRequestFactory;

import com.unity3d.scar.adapter.common.b;

import ads.AdUnitInfo;

// The GMA SCAR banner ad class.
public final class ScarBannerLoader extends ScarAdLoader {
    public final int width;
    public final int height;
    public final AdView adView;

    // The GMA SCAR banner container.
    public final RelativeLayout container;

    @Override
    public final void loadAd(AdRequest adRequest) {
        // A null container makes this call do nothing; the constructor always creates adView.
        if (container != null && adView != null) {
            // A second call would add an AdView that already has a parent, which Android rejects
            // with an exception.
            container.addView(adView);

            AdSize adSize = new AdSize(width, height);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adConfig.adUnitId);
            adView.setAdListener(((ScarBannerListener) listener).adListener);

            // Start loading the ad.
            adView.loadAd(adRequest);
        }
    }

    public ScarBannerLoader(Context context, RelativeLayout relativeLayout, AdRequestFactory adapter, AdUnitInfo adUnitInfo, int width, int height,
                     b errorHandler, ScarBannerAdHandler scarBannerAdHandler) {
        super(context, adUnitInfo, adapter, errorHandler, 0);

        this.container = relativeLayout;
        this.width = width;
        this.height = height;
        this.adView = new AdView(context);

        listener = new ScarBannerListener(scarBannerAdHandler, this);
    }
}
