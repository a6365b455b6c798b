// Stand-in for Google Mobile Ads (not served by the package registries here). There is no ad server
// here, so every load ends in onAdFailedToLoad and no interstitial is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad server for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
