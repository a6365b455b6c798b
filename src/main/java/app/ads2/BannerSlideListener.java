/*
 * Forwards ad SDK events for an AdMediaState banner. Received or ready ads go to showAd,
 * visibility goes to its visibility handler, and load failures reach the mediation listener behind
 * banner.listener as onAdFailedToLoad with code 0. Attachment follows the same steps as the kind 2
 * path of BannerEventListener: reattach the view, then freeze a RUNNING refresh service.
 */
package app.ads2;

import ad.view.AdContentView;
import ad.view.AdEventListener;

import app.billing2.AppServiceAdapter;

import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.controllers.AdLoadCallback;
import com.ixridor.sdk.controllers.CloseListener;
import com.ixridor.sdk.controllers.StateChangeListener;
import com.ixridor.sdk.entities.ObservableService;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.pager.BannerSlideFragment;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import listeners.AdLoadListener;

import util.DeviceUtils;

public final class BannerSlideListener implements StateChangeListener, CloseListener, AdEventListener, AdLoadCallback {

    public final AdMediaState banner;

    public BannerSlideListener(AdMediaState banner) {
        this.banner = banner;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        banner.visibilityHandler.setVisible(visible);
    }

    @Override
    public final void onLoadStart() { }

    @Override
    public final void onPrepared() { }

    @Override
    public final void onAdAttached(AdContentView adView) {
        // A destroyed banner ignores attachment, so the view is neither reattached nor the refresh
        // status touched.
        if (banner.destroyed) {
            return;
        }
        banner.reattachInnerView(adView, true);
        ObservableService service = banner.refreshController.refreshService;
        if (service != null && service.status == ObservableService.Status.RUNNING) {
            service.status = ObservableService.Status.FROZEN;
        }
    }

    @Override
    public final void onFailed(String error) {
        // Unlike onClosed, this reports the failure without checking banner.destroyed.
        DeviceUtils.logMessage("Load failed: " + error);
        AdLoadListener listener = banner.listener;
        if (listener != null) {
            ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdFailedToLoad(0);
        }
    }

    @Override
    public final void onAdReceived(AdServingEntity adServing) {
        banner.showAd(adServing);
    }

    @Override
    public final void onPause() { }

    @Override
    public final void onClose() {
        SlideCallback callback = banner.slideCallback;
        if (callback != null) {
            BannerSlideFragment fragment = (BannerSlideFragment) ((AccountUseCase) callback).target;
            int exitFlags = BannerSlideFragment.DEFAULT_FLAGS;
            fragment.getClass();
        }
    }

    @Override
    public final void onReady() {
        // showAd receives null here, while onAdReceived passes the served entity.
        banner.showAd(null);
    }

    @Override
    public final void onHidden2() { }

    @Override
    public final void onClosed() {
        DeviceUtils.logMessage("onLoadFail: Failed to find a valid media object to load!");
        if (banner.destroyed) {
            return;
        }
        AdLoadListener listener = banner.listener;
        if (listener != null) {
            ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdFailedToLoad(0);
        }
    }

    @Override
    public final void onVisibilityChanged2(boolean isPrimary) {
        if (banner.destroyed) {
            return;
        }
        // Only a primary change clears the container views and resets the retained controller;
        // unlike BannerEventListener, nothing is reported to the mediation listener.
        if (isPrimary) {
            banner.containerView.clearViews();
            banner.retainController.set(null);
            SlideCallback callback = banner.slideCallback;
            if (callback != null) {
                BannerSlideFragment fragment = (BannerSlideFragment) ((AccountUseCase) callback).target;
                int exitFlags = BannerSlideFragment.DEFAULT_FLAGS;
                fragment.getClass();
            }
        }
    }
}
