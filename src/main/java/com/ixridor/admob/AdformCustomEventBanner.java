/*
 * Serves a mediated banner request through an InlineBannerView. requestBannerAd builds the view,
 * sets its tag id, size, keywords and string extras, and installs one AppServiceAdapter as the
 * view's listener, state listener and click listener, so the view's events reach the
 * CustomEventBannerListener. The refresh is requested only after all settings are in place.
 * onDestroy, onPause and onResume forward to the view only when a request has already created it.
 */
package com.ixridor.admob;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.billing2.AppServiceAdapter;

import app.ads2.InlineBannerView;

/**
 * A {@link CustomEventBanner} implementation backed by an Adform inline banner.
 */
public class AdformCustomEventBanner implements CustomEventBanner {

    /**
     * Null until requestBannerAd runs, which is why each lifecycle method checks it first.
     */
    public InlineBannerView bannerView;

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.release();
        }
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.onAdReady();
        }
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.generateUniqueId();
        }
    }

    @Override
    public void requestBannerAd(final Context context, final CustomEventBannerListener listener,
                                final String serverParameter, final AdSize adSize,
                                final MediationAdRequest mediationAdRequest,
                                final Bundle customEventExtras) {
        bannerView = new InlineBannerView(context);
        AppServiceAdapter appServiceAdapter = new AppServiceAdapter(listener, bannerView);
        // Integer.valueOf throws NumberFormatException when serverParameter is null or is not a
        // decimal integer, so the request fails before any ad is asked for.
        bannerView.setMasterTagId(Integer.valueOf(serverParameter));
        // The mediation size is rebuilt as the SDK's own AdSize from its width and height alone.
        bannerView.setAdSize(new com.ixridor.sdk.utils.AdSize(adSize.getWidth(), adSize.getHeight()));
        bannerView.setEnabledAdditionalDimensions(true);
        bannerView.setListener(appServiceAdapter);
        bannerView.setStateListener(appServiceAdapter);
        bannerView.setAdClickListener(appServiceAdapter);

        if (mediationAdRequest != null && mediationAdRequest.getKeywords() != null) {
            // The keyword set is copied into a list, which is the form setKeywords takes.
            ArrayList<String> contractList = new ArrayList<>(mediationAdRequest.getKeywords());
            bannerView.setKeywords(contractList);
        }
        if (customEventExtras != null) {
            HashMap<String, String> customExtrasMap = new HashMap<>();
            for (String key : customEventExtras.keySet()) {
                // Only non-null String values are passed on; for example, extras {"a":"x","b":5}
                // produce the map {"a":"x"}.
                if (customEventExtras.get(key) != null && customEventExtras.get(key) instanceof String) {
                    customExtrasMap.put(key, (String) customEventExtras.get(key));
                }
            }
            bannerView.setKeyValues(customExtrasMap);
        }
        // Runs last so that the view already has its listener, size and targeting when loading
        // starts.
        bannerView.requestRefresh();
        bannerView.generateUniqueId();
    }
}
