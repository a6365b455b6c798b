/*
 * Loads and shows interstitial or rewarded ads, picked by which constructor runs. The interstitial
 * constructor sets adType 0 with a ScarInterstitialListener, and the rewarded one sets adType 1
 * with a ScarRewardedListener. Both pass type 0 to the base, so requests come from the
 * AdRequestFactory. loadAd and show cast listener according to adType, and show needs adObject to
 * have been set through setAd first.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.admob.AdRequestFactory;

import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.b;

import ads.AdShowable;
import ads.AdUnitInfo;

// The GMA SCAR ad class.
public final class ScarFullscreenLoader extends ScarAdLoader implements AdShowable {

    /**
     * 0 for interstitial, 1 for rewarded; this is separate from the base type, which is 0 for
     * both.
     */
    public final int adType;

    @Override
    public final void loadAd(AdRequest adRequest) {
        switch(adType){
            case 0: InterstitialAd.load(context, adConfig.adUnitId, adRequest, ((ScarInterstitialListener) listener).loadCallback);
                return;
            default:
                RewardedAd.load(context, adConfig.adUnitId, adRequest, ((ScarRewardedListener) listener).loadCallback);
        }
    }
    @Override
    public final void show(Activity activity) {
        switch(adType){
            case 0:
                if (adObject != null) {
                    (((InterstitialAd) adObject)).show(activity);
                    return;
                }
                // With no loaded ad, the failure goes to the error handler instead of showing.
                errorHandler.handleError(a_2.a(adConfig));
                return;
            default:
                if (adObject != null) {
                    (((RewardedAd) adObject)).show(activity, ((ScarRewardedListener) listener).rewardCallback);
                    return;
                }
                errorHandler.handleError(a_2.a(adConfig));
        }
    }

    public ScarFullscreenLoader(Context context, AdRequestFactory adapter, AdUnitInfo adUnitInfo, b errorHandler, ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, adUnitInfo, adapter, errorHandler, 0);
        this.adType=1;
        listener = new ScarRewardedListener(scarRewardedAdHandler, this);
    }
    public ScarFullscreenLoader(Context context, AdRequestFactory adapter, AdUnitInfo adUnitInfo, b errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adUnitInfo, adapter, errorHandler, 0);
        this.adType=0;
        listener = new ScarInterstitialListener(scarInterstitialAdHandler, this);
    }
}
