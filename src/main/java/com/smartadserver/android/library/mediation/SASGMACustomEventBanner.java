/*
 * Adapts a GMA custom banner request to the SAS SDK. The server parameter and request go to
 * configureSDKAndGetAdPlacement. A null placement fails the request at once with code 1. Otherwise
 * a single SasBannerView is created, given a listener built from this adapter and the GMA
 * listener, and loaded. onDestroy destroys that view and clears the field, so a later request can
 * create a new one.
 */
package com.smartadserver.android.library.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.ibm.icu.impl.number.a0_2;

import sas.mediation.SasBannerView;
import sas.mediation.SasMediationConfig;

import ads.nativead.AdPlacement;

public class SASGMACustomEventBanner extends SasMediationConfig implements CustomEventBanner {

    public SasBannerView bannerAd;

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter,
                                AdSize size, MediationAdRequest mediationAdRequest, Bundle extra) {

        // A null server parameter is replaced by an empty string before it reaches the
        // configuration step.
        AdPlacement adPlacement = configureSDKAndGetAdPlacement(context, serverParameter != null ? serverParameter : "", mediationAdRequest);

        if (adPlacement == null) {
            customEventBannerListener.onAdFailedToLoad(1);
        } else {

            // The field is cleared only in onDestroy, so a second request returns here without
            // calling the GMA listener at all.
            if (bannerAd != null) {
                // Loading several banner ads with the same adapter is not supported.
                return;
            }

            bannerAd = new SasBannerView(this, context, size, context);
            bannerAd.setBannerListener(new a0_2(this, customEventBannerListener));

            bannerAd.loadAd(adPlacement, bannerAd.loadHandler, false);
        }
    }

    @Override
    public synchronized void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onPause() {

    }
    @Override
    public void onResume() {

    }
}
