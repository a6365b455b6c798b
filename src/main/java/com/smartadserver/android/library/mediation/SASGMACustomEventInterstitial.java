/*
 * Adapts a GMA custom interstitial request to the SAS SDK in two phases. requestInterstitialAd
 * resolves a placement, builds one AdManager holding it, attaches a listener built from this
 * adapter and the GMA listener, and then loads through the manager's interstitial view.
 * showInterstitial later displays the ad. Reads and writes of the manager's listener and loading
 * flag lock the manager itself. onDestroy destroys the view and clears adManager, which is what
 * lets a further request proceed.
 */
package com.smartadserver.android.library.mediation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.AdSdkTask;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ibm.icu.impl.number.a0_2;
import com.smartadserver.android.library.exception.SASException;

import sas.mediation.SasMediationConfig;

import ads.nativead.AdPlacement;

import ad.display.AdManager;
import ad.display.InterstitialAdView;

public class SASGMACustomEventInterstitial extends SasMediationConfig implements CustomEventInterstitial {

    public AdManager adManager;

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener,
                                      String serverParameter, MediationAdRequest mediationAdRequest, Bundle extra) {

        // A null server parameter becomes an empty string; a null placement fails at once with
        // code 1 and no manager is created.
        AdPlacement adPlacement = configureSDKAndGetAdPlacement(context, serverParameter != null ? serverParameter : "", mediationAdRequest);

        if (adPlacement == null) {
            customEventInterstitialListener.onAdFailedToLoad(1);
        } else {

            if (adManager != null) {
                // Loading several interstitial ads with the same adapter is not supported.
                return;
            }

            AdManager newManager = new AdManager(context, adPlacement);
            adManager = newManager;
            a0_2 interstitialListener = new a0_2(this, customEventInterstitialListener);
            // The listener is assigned under the manager's lock, the same lock held when the
            // failure branch below reads it.
            synchronized (newManager) {
                newManager.interstitialListener = interstitialListener;
            }

            AdManager manager = adManager;
            AdPlacement placement = manager.adPlacement;
            // If the manager's own placement is null, the failure is posted as a task to the
            // Handler held by the listener instead of being thrown, so the caller returns
            // normally; it is skipped when no listener is set.
            if (placement == null) {
                // Report the failure through the listener's handler
                synchronized (manager) {
                    if (manager.interstitialListener != null) {
                        SASException exception = new SASException("Can not pass a SASBidderAdapter object when loading an Interstitial from an InApp bidding ad response");
                        a0_2 listener = manager.interstitialListener;
                        ((Handler) listener.b).post(new AdSdkTask(19, listener, exception));
                    }
                }
            } else {
                InterstitialAdView interstitialView = manager.interstitialView;
                interstitialView.loadAd(placement, interstitialView.loadHandler, false);
            }
        }
    }

    @Override
    public synchronized void onDestroy() {
        // A null manager makes this a no-op; only the interstitial view is destroyed before the
        // reference is dropped.
        AdManager manager = adManager;
        if (manager != null) {
            manager.interstitialView.destroy();
            adManager = null;
        }
    }

    @Override
    public void showInterstitial() {
        AdManager manager = adManager;
        // Showing happens only when a manager exists, it reports a valid ad, and its loading flag,
        // read under the manager's lock, is false; otherwise the call does nothing.
        if (manager != null && manager.hasValidAd()) {
            AdManager currentManager = adManager;
            boolean loading;
            synchronized (currentManager) {
                loading = currentManager.loading;
            }
            if (!loading) {
                currentManager.interstitialView.show(true);
            }
        }
    }

    @Override
    public void onPause() {

    }
    @Override
    public void onResume() {

    }
}
