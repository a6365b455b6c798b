/*
 * Ties a banner loader to its handler and owns the BannerAdListener that ScarBannerLoader.loadAd
 * installs on the AdView. The BannerAdListener is made in a field initializer, so it receives this
 * before handler and bannerAd are assigned.
 */
package app.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import com.unity3d.scar.adapter.common.e_2;

import listeners.AdEventListener;
import listeners.BannerAdListener;

// The GMA SCAR banner ad event listener.
public final class ScarBannerListener extends AdEventListener {
    public final ScarBannerLoader bannerAd;
    public final e_2 handler;

    // The ad listener for banner.
    public final BannerAdListener adListener = new BannerAdListener(this, 1);

    public ScarBannerListener(ScarBannerAdHandler scarBannerAdHandler, ScarBannerLoader bannerAd) {
        super(1);

        this.handler = scarBannerAdHandler;
        this.bannerAd = bannerAd;
    }
}
