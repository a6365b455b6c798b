/*
 * Acts as event listener, loader listener and container description for an AdViewHolder, choosing
 * its answers by mode. Mode 2 reports an inline placement sized to the screen; any other mode
 * reports an interstitial sized by the holder's cached available size. Loads notify the holder's
 * listener. A close marks the holder's loader as no longer loading and reports a failure to that
 * loader's listener.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

import adview.AdContainer;
import ad.view.AdContentView;
import adview.AdEventListener;
import ad.view.BannerContainer;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import device.DeviceUtils;
import app.adform.AdUtils;
import loader.LoaderListener;

public final class ViewStateHandler implements AdEventListener, LoaderListener, AdContainer, ViewSupplier {

    public final AdViewHolder owner;
    /**
     * Only 0 and 2 are tested: any value but 2 gets interstitial answers, and any value but 0
     * stores loaded content.
     */
    public final int mode;

    public ViewStateHandler(AdViewHolder viewHolder, int mode) {
        this.mode = mode;
        owner = viewHolder;
    }

    @Override
    public void onAdAttached(AdContentView content) {
    }

    @Override
    public void onLoaded(AdContentView content) {
        switch (mode) {
            case 0:
                if (owner.listener != null) {
                    owner.listener.notifyChanged();
                }
                break;
            default:
                // Cast to BannerContainer, which throws if the content is another kind; mode 0
                // skips the cast.
                owner.mediaObject = (BannerContainer) content;
                if (owner.listener != null) {
                    owner.listener.notifyChanged();
                }
        }
    }

    @Override
    public void onBannerAttached(BannerContainer bannerContainer) {
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    public void onHidden2() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onVisibilityChanged2(boolean status) {
    }

    /**
     * A close is reported as a failed load, not as a separate close event.
     */
    @Override
    public void onClosed() {
        if (owner.listener != null) {
            // The holder's listener must wrap an AdLoaderController, or the cast throws.
            AdLoaderController loader = (AdLoaderController) owner.listener.loader;
            loader.loading = false;
            if (loader.listener != null) {
                loader.listener.onLoadFailed("Failed to find a valid media object to load!");
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onBannerState(BannerContainer source, boolean loaded) {
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * Mode 2 queries the screen size on every call. Other modes compute the available size once
     * and cache it on the holder, where getFullScreenSize shares it.
     */
    @Override
    public Dimen getMaxSize() {
        switch (mode) {
            case 2:
                return DeviceUtils.getScreenSize(owner.context);
            default:
                if (owner.fullScreenSize == null) {
                    owner.fullScreenSize = AdUtils.getAvailableSize(owner.context);
                }
                return owner.fullScreenSize;
        }
    }

    @Override
    public AdformEnum.State getState() {
        // Both branches return DEFAULT, so the mode never changes the reported state.
        switch (mode) {
            case 2:
                return AdformEnum.State.DEFAULT;
            default:
                return AdformEnum.State.DEFAULT;
        }
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        switch (mode) {
            case 2:
                return AdformEnum.PlacementType.INLINE;
            default:
                return AdformEnum.PlacementType.INTERSTITIAL;
        }
    }

    @Override
    public Dimen getFullScreenSize() {
        switch (mode) {
            case 2:
                return DeviceUtils.getScreenSize(owner.context);
            default:
                if (owner.fullScreenSize == null) {
                    owner.fullScreenSize = AdUtils.getAvailableSize(owner.context);
                }
                return owner.fullScreenSize;
        }
    }
}
