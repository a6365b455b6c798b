/*
 * Serves a mediated interstitial request through an AdOverlay by setting the overlay's fields
 * directly. requestInterstitialAd creates the overlay, sets the tag id on its controller c, and
 * assigns one listener wrapper to three listener fields. It then copies keywords and string extras
 * into the controller, calls a() and then c.d(). showInterstitial sets k and calls a() again, so
 * it relies on a request having created the overlay. onPause, onResume and onDestroy act on that
 * same overlay and its controller.
 */
package com.ixridor.admob;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.controllers.InterstitialContractLoaderController;
import com.ixridor.sdk.controllers.StatefullLoaderController;
import com.ixridor.sdk.pub.AdOverlay;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A {@link CustomEventInterstitial} implementation backed by an Adform {@link AdOverlay}.
 */
public class AdformCustomEventInterstitial implements CustomEventInterstitial {

    /**
     * Null until requestInterstitialAd runs; onDestroy returns early in that case.
     */
    public AdOverlay overlay;

    @Override
    public void onDestroy() {
        if (overlay == null) {
            return;
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and catching it lets onDestroy run at any point in the lifecycle.
            overlay.b.unregisterReceiver(overlay.i);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
    }

    @Override
    public void onPause() {
        InterstitialContractLoaderController controller = overlay.c;
        // Marks the controller PAUSED, then cancels the task held in z, if there is one, allowing
        // its thread to be interrupted.
        controller.m = StatefullLoaderController.WorldState.PAUSED;
        AsyncTask task = controller.z;
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void onResume() {
        overlay.c.d();
    }

    @Override
    public void requestInterstitialAd(final Context context, final CustomEventInterstitialListener listener,
                                      final String serverParameter, final MediationAdRequest mediationAdRequest,
                                      final Bundle customEventExtras) {
        overlay = new AdOverlay(context);
        // Integer.valueOf throws NumberFormatException when serverParameter is null or is not a
        // decimal integer.
        overlay.c.t = Integer.valueOf(serverParameter);

        // A single AccountUseCase wrapping the mediation listener fills all three listener fields,
        // so every overlay callback reaches the same listener.
        AccountUseCase adListener = new AccountUseCase(listener);
        overlay.f = adListener;
        overlay.g = adListener;
        overlay.h = adListener;

        if (mediationAdRequest != null && mediationAdRequest.getKeywords() != null) {
            ArrayList<String> contractList = new ArrayList<>(mediationAdRequest.getKeywords());
            overlay.c.w = contractList;
        }
        if (customEventExtras != null) {
            HashMap<String, String> customExtrasMap = new HashMap<>();
            for (String key : customEventExtras.keySet()) {
                // Only non-null String values are kept; for example, {"a":"x","b":5} becomes
                // {"a":"x"}.
                if (customEventExtras.get(key) != null && customEventExtras.get(key) instanceof String) {
                    customExtrasMap.put(key, (String) customEventExtras.get(key));
                }
            }
            MultiValueMap keyValues = overlay.c.x;
            // Clearing first means key values from an earlier request are replaced, not merged
            // with the new ones.
            keyValues.clear();
            keyValues.putAll(customExtrasMap);
        }
        overlay.a();
        overlay.c.d();
    }

    @Override
    public void showInterstitial() {
        // k is set before a() runs again.
        overlay.k = true;
        overlay.a();
    }
}
