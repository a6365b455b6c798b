/*
 * Runnable that hands a stored native ad and its AdInfo to one of two static LevelPlayNativeAd
 * methods, chosen by kind when it runs.
 */
package ads.nativead2;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdTask(LevelPlayNativeAd nativeAd, AdInfo adInfo, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Only kind 0 calls c; every other value, negative ones included, falls through to e.
        switch (kind) {
            case 0:
                LevelPlayNativeAd.c(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.e(nativeAd, adInfo);
                break;
        }
    }
}
