/*
 * Holds the load, reward and error callbacks a rewarded ScarFullscreenLoader uses: loadCallback
 * for RewardedAd.load and rewardCallback for show.
 */
package app.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.holder.TaggedHolder;

import listeners.AdEventListener;
import listeners.ErrorListener;
import listeners.RewardedLoadListener;

// The GMA SCAR rewarded ad event listener.
public final class ScarRewardedListener extends AdEventListener {
    public final ScarFullscreenLoader ad;

    public final RewardedLoadListener loadCallback;

    public final TaggedHolder rewardCallback;
    public final ErrorListener errorCallback;

    public ScarRewardedListener(ScarRewardedAdHandler scarRewardedAdHandler, ScarFullscreenLoader scarFullscreenLoader) {
        super(1);
        // All three callbacks get this reference before handler and ad are assigned below, so
        // those fields are still null while they are built. The ErrorListener here takes 3, where
        // the interstitial listener passes 2.
        AdEventListener cacheable=(AdEventListener) this;
        this.loadCallback=new RewardedLoadListener(cacheable,1);
        this.rewardCallback=new TaggedHolder(cacheable,29);
        this.errorCallback=new ErrorListener(cacheable,3);
        this.handler = scarRewardedAdHandler;
        this.ad = scarFullscreenLoader;

    }
    public final ScarRewardedAdHandler handler;
}
