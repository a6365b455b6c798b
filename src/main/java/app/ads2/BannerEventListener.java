/*
 * Connects one InlineBannerView to the many ad SDK callback interfaces listed on the class. SDK
 * controllers and views call in, and each method either reads the banner's config and geometry or
 * updates the banner. Events the mediation layer must hear about go to the
 * CustomEventBannerListener held by the AppServiceAdapter behind banner.listener, stateListener or
 * adClickListener. Only onAdAttached and onAdDisplayed switch on kind: kind 2 reattaches or shows
 * the view and freezes a running refresh service, and any other kind sizes, binds and may decorate
 * a BannerContainer. Several handlers return early once banner.destroyed is set, so late callbacks
 * after teardown leave views and listeners alone.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;

import ad.view.AdContainerView;
import ad.view.AdContentView;
import ad.view.AdEventListener;
import ad.view.AdWebView;
import ad.view.BannerContainer;
import ad.view.CloseListener;
import ad.view.LoadListenerAdapter;

import animation.ResizeAnimation;
import animation.TransitionListener;

import app.adform.AdUtils;
import app.adform.VisibilityCallback;
import app.billing2.AppServiceAdapter;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.controllers.AdParamsProvider;
import com.ixridor.sdk.controllers.RefreshController;
import com.ixridor.sdk.controllers.ResizeController;
import com.ixridor.sdk.controllers.VideoControls;
import com.ixridor.sdk.controllers.ViewHost;
import com.ixridor.sdk.controllers.ViewProvider;
import com.ixridor.sdk.controllers.ViewSupplier;
import com.ixridor.sdk.controllers.VisibilityListener;
import com.ixridor.sdk.controllers.VisibilityTracker;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ObservableService;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.AdLoadListener;
import listeners.BannerListener;
import listeners.InterstitialListener;
import listeners.LoaderListener;

import location.LocationProvider;

import state.AdStateListener;

import util.DeviceUtils;

/**
 * One instance serves every implemented interface at once, and all instances made for a banner
 * share that same banner reference, including the kind 4 close listener created in onAdDisplayed.
 */
public final class BannerEventListener implements AdParamsProvider, AdEventListener, LoaderListener, CloseListener, VideoControls, AdStateListener, VisibilityListener, ViewProvider, com.ixridor.sdk.controllers.CloseListener, VisibilityCallback, ViewSupplier, ViewHost, TransitionListener {

    /**
     * Read only by onAdAttached and onAdDisplayed: 2 takes the refresh-freezing path, and every
     * other value, 4 included, takes the default path.
     */
    public final int kind;

    /**
     * Every callback reads or changes this banner's fields directly, so its state is shared with
     * any other listener built on it.
     */
    public final InlineBannerView banner;

    public BannerEventListener(InlineBannerView banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final void onViewReplaced(View oldView, View newView) {
        // The outgoing view takes the banner's current visible flag and the incoming view starts
        // hidden; the old view is then destroyed, so nothing may use it after this call.
        if (oldView != null) {
            ((AdContentView) oldView).setVisibleState(banner.visibilityStateController.visible);
        }
        if (newView != null) {
            ((AdContentView) newView).setVisibleState(false);
        }
        if (oldView instanceof AdContentView) {
            ((AdContentView) oldView).onDestroy();
        }
        // With a fixed ad size the banner is resized toward bannerSize in pixels. For example, a
        // DENSITY of 2.0 and a 320x50 size give 640x100. A ResizeAnimation is started only when
        // the current layout size differs, and the width never shrinks because the larger of the
        // current and target widths is used.
        if (banner.isAdSizeFixed()) {
            float factor = AdContainerView.DENSITY;
            int height = (int) ((float) banner.bannerSize.height * factor);
            int width = (int) (factor * (float) banner.bannerSize.width);
            final boolean animationEnabled = (banner.containerView.getAnimationType() == AdformEnum.AnimationType.NO_ANIMATION) ? false : true;
            ResizeAnimation anim;
            if (banner.getLayoutParams().height != height || banner.getLayoutParams().width != width) {
                anim = new ResizeAnimation(banner);
                anim.setTargetWidth((width <= banner.getLayoutParams().width) ? banner.getLayoutParams().width : width);
                anim.setTargetHeight(height);
                anim.setDuration(500L);
                // The 500 ms delay is applied only when the container's animation type is not
                // NO_ANIMATION; without animation the resize starts at once but still lasts 500
                // ms.
                anim.setStartOffset((long) ((!animationEnabled) ? 0 : 500));
                anim.start();
            }
        }
        // With automateVisibilityChange set, a replacement makes the banner VISIBLE; onViewHidden
        // is the matching GONE step.
        if (banner.automateVisibilityChange) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdAttached(AdContentView adView) {
        switch (kind) {
            // Kind 2 reattaches the view and then turns a RUNNING refresh service into FROZEN; a
            // null service or any other status is left as it is.
            case 2 : {
                if (!banner.destroyed) {
                    banner.reattachInnerView(adView, true);
                    ObservableService service = banner.refreshController.refreshService;
                    if (service != null && service.status == ObservableService.Status.RUNNING) {
                        service.status = ObservableService.Status.FROZEN;
                    }
                }
                return;
            }
            default : {
                if (!banner.destroyed) {
                    // A BannerContainer first receives the banner's visible flag and its viewable
                    // percentage rounded to an int (72.6 becomes 73), and only then is reattached.
                    if (adView instanceof BannerContainer) {
                        ((BannerContainer) adView).applyVisibleState(banner.visibilityStateController.visible);
                        ((BannerContainer) adView).setViewablePercentage(Math.round(banner.containerController.getVisiblePercentage()));
                    }
                    banner.reattachInnerView(adView, true);
                }
            }
        }
    }

    @Override
    public final void onViewHidden(View view) {
        if (banner.automateVisibilityChange) {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewShown(View view) {
        // Only AdContentView instances are activated; any other view is ignored.
        if (view instanceof AdContentView) {
            ((AdContentView) view).activate();
        }
    }

    @Override
    public final void onClosed() {
        DeviceUtils.logMessage("onLoadFail: Failed to find a valid media object to load!");
        if (banner.destroyed) {
            return;
        }
        // A fallback master tag id other than -1 grants a single retry: keepSize is set, so a
        // second failure skips this branch, and refresh is restarted unless the controller has
        // already failed, in which case nothing is restarted or reported. Without a fallback, or
        // once keepSize is set, the mediation listener gets onAdFailedToLoad with code 0.
        final int id = banner.getFallbackMasterTagId() != -1 ? 1 : 0;
        if (id != 0 && !banner.keepSize) {
            banner.keepSize = true;
            RefreshController controller = banner.refreshController;
            if (!controller.failed) {
                controller.stopRefresh();
                controller.startRefresh();
            }
        } else {
            AdLoadListener listener = banner.listener;
            if (listener != null) {
                ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdFailedToLoad(0);
            }
        }
    }

    @Override
    public final void onVisibilityChanged2(boolean isPrimary) {
        if (banner.destroyed) {
            return;
        }
        // A primary change clears the container views and resets the retained controller before
        // the close is reported; onAdClosed is sent whether or not isPrimary is true, as long as
        // stateListener is set.
        if (isPrimary) {
            banner.containerView.clearViews();
            banner.retainController.set(null);
        }
        BannerListener listener = banner.stateListener;
        if (listener != null) {
            ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdClosed();
        }
    }

    @Override
    public final void onContainerChanged(BannerContainer container, boolean changed) { }

    @Override
    public final void onVisibleStateChanged(boolean visible) {
        if (banner.destroyed) {
            return;
        }
        // The state reaches the inner container only while AdUtils reports no active session for
        // the banner's context; during a session the call does nothing.
        if (!AdUtils.hasActiveSession(banner.getContext())) {
            AdContentView view = banner.getBaseInnerContainer();
            if (view != null) {
                view.setVisibleState(visible);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean enabled) {
        // Stores the flag, then gives the tracker a Dimen whose second value is banner.topOffset
        // when enabled and 0 otherwise; the first value is always 0.
        banner.topOffsetEnabled = enabled;
        VisibilityTracker tracker = banner.containerController;
        if (tracker != null) {
            Dimen dimen = new Dimen(0, enabled ? banner.topOffset : 0);
            if (tracker.inset != dimen) {
                tracker.inset = dimen;
            }
        }
    }

    @Override
    public final void onLoadStart() { }

    @Override
    public final Location getLocation() {
        // Reads the last location held by the LocationProvider instance for the banner's context.
        return (Location) LocationProvider.getInstance(getContext()).lastLocation;
    }

    @Override
    public final void onPrepared() { }

    @Override
    public final void onAdDisplayed(AdContentView adView) {
        switch (kind) {
            // Both branches first report onAdLoaded, passing the adapter's own bannerView rather
            // than this banner, and only then show the inner view.
            case 2 : {
                if (!banner.destroyed) {
                    AdLoadListener listener = banner.listener;
                    if (listener != null) {
                        AppServiceAdapter serviceAdapter = (AppServiceAdapter) listener;
                        ((CustomEventBannerListener) serviceAdapter.customEventBannerListener).onAdLoaded((InlineBannerView) serviceAdapter.bannerView);
                    }
                    banner.showInnerView(adView);
                }
                return;
            }
            // Any kind other than 2, including the kind 4 close-listener instance, takes this
            // sizing and binding path.
            default : {
                if (!banner.destroyed) {
                    AdLoadListener listener = banner.listener;
                    if (listener != null) {
                        AppServiceAdapter serviceAdapter = (AppServiceAdapter) listener;
                        ((CustomEventBannerListener) serviceAdapter.customEventBannerListener).onAdLoaded((InlineBannerView) serviceAdapter.bannerView);
                    }
                    // Only a BannerContainer is sized. Fixed size uses bannerSize. Otherwise
                    // getAdSize is used if non-null; if it is null, the web view size is left
                    // unchanged.
                    if (adView instanceof BannerContainer && banner.isAdSizeFixed()) {
                        BannerContainer container = (BannerContainer) adView;
                        banner.updateWebViewSize(container, banner.bannerSize.width, banner.bannerSize.height);
                    } else {
                        if (adView instanceof BannerContainer && banner.getAdSize() != null) {
                            BannerContainer container = (BannerContainer) adView;
                            banner.updateWebViewSize(container, banner.getAdSize().width, banner.getAdSize().height);
                        }
                    }
                    banner.showInnerView(adView);
                    // A shown BannerContainer is bound to the banner. When showCloseButton is set,
                    // it also gets a top-right close button whose listener is a new kind 4
                    // instance on the same banner, so close events come back into this class.
                    if (adView instanceof BannerContainer) {
                        BannerContainer container = (BannerContainer) adView;
                        banner.bindContainer(container);
                        if (banner.showCloseButton) {
                            container.showCloseButton(ClosePositionRules.TOP_RIGHT, false);
                            container.setCloseListener(new BannerEventListener(banner, 4));
                        }
                    }
                }
            }
        }
    }

    public final View getRootView() {
        return banner.getRootView();
    }

    /**
     * The getters here return values straight from banner.config, so each call reflects the config
     * fields as they are at that moment.
     */
    @Override
    public final HashMap getAdParams() {
        return banner.config.adParams;
    }

    @Override
    public final int getMaxHeight() {
        return banner.config.maxHeight;
    }

    @Override
    public final void onClose() {
        // The resize is undone only when a view tagged resized_container is in the root view, the
        // controller has resize properties and is not closed, and both its resize container and
        // its ad controller are set. The animation then starts from the rect of the ad
        // controller's banner, which is not necessarily this instance's banner.
        if (banner.getRootView().findViewWithTag("resized_container") != null) {
            ResizeController controller = banner.resizeController;
            if ((controller.resizeProperties != null) && !controller.closed) {
                LoadListenerAdapter resize = controller.resizeContainer;
                if (resize != null) {
                    BannerEventListener listener = controller.adController;
                    if (listener != null) {
                        Rect currentPosition = listener.banner.getViewRect();
                        controller.animateResize(resize.owner, currentPosition);
                    }
                }
            }
        }
    }

    public final AdWebView getWebViewOrNull() {
        // Returns null when the banner has no single inner BannerContainer.
        BannerContainer container = banner.getSingleInnerContainer();
        if (container != null) {
            return container.getWebView();
        }
        return null;
    }

    @Override
    public final MultiValueMap getHeaders() {
        return banner.config.headers;
    }

    @Override
    public final void onHidden2() { }

    @Override
    public final AdSize getAdSize() {
        return banner.config.adSize;
    }

    @Override
    public final Context getContext() {
        return banner.getContext();
    }

    @Override
    public final void onContainerReady(BannerContainer container) { }

    @Override
    public final Dimen getScreenDimen() {
        return banner.getScreenSize();
    }

    @Override
    public final MultiValueMap getAdHeaders() {
        return banner.config.adHeaders;
    }

    @Override
    public final void onBannerClicked() {
        InterstitialListener listener = banner.adClickListener;
        if (listener != null) {
            ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdClicked();
        }
    }

    @Override
    public final AdformEnum.PlacementType getPlacementType() {
        return banner.getPlacementType();
    }

    @Override
    public final View getView() {
        return banner;
    }

    @Override
    public final ArrayList getKeywords() {
        return banner.config.keywords;
    }

    @Override
    public final void onResumeBanner(BannerContainer container) {
        // Unlike onAdAttached, a null refresh controller is tolerated here; a RUNNING service is
        // frozen before the container views are cleared.
        RefreshController controller = banner.refreshController;
        if (controller != null) {
            ObservableService service = controller.refreshService;
            if (service != null && service.status == ObservableService.Status.RUNNING) {
                service.status = ObservableService.Status.FROZEN;
            }
        }
        banner.retainController.set(null);
        banner.containerView.clearViews();
        banner.retainController.set(null);
    }

    @Override
    public final void onPause() { }

    @Override
    public final double getViewability() {
        return banner.config.viewability;
    }

    @Override
    public final boolean isCloseEnabled() {
        return banner.config.closeEnabled;
    }

    @Override
    public final AdSize[] getAdSizes() {
        return banner.config.adSizes;
    }

    @Override
    public final void onTransitionStart(View oldView, View newView) {
        // Both views are marked not visible when a transition starts; the old view then gets
        // onShow, whereas onViewReplaced destroys it.
        if (oldView != null) {
            ((AdContentView) oldView).setVisibleState(false);
        }
        if (newView != null) {
            ((AdContentView) newView).setVisibleState(false);
        }
        if (oldView instanceof AdContentView) {
            ((AdContentView) oldView).onShow();
        }
    }

    @Override
    public final boolean isKeepSize() {
        // Reflects the one-retry flag that onClosed sets when it falls back to a master tag.
        return banner.keepSize;
    }

    @Override
    public final int getAdType() {
        return banner.config.adType;
    }

    @Override
    public final void onPrepared2() { }

    @Override
    public final void onRefresh() {
        banner.refreshAd();
    }

    @Override
    public final void setVolume(float volume) {
        if (banner.destroyed) {
            return;
        }
        // Under the same no-session rule as onVisibleStateChanged, the value is rounded and passed
        // to the inner container as its viewable percentage, so 0.6 becomes 1.
        if (!AdUtils.hasActiveSession(banner.getContext())) {
            AdContentView view = banner.getBaseInnerContainer();
            if (view != null) {
                view.setViewablePercentage(Math.round(volume));
            }
        }
    }

    @Override
    public final void onLeftApplication() {
        // Left-application and click events both go through adClickListener rather than the load
        // listener.
        InterstitialListener listener = banner.adClickListener;
        if (listener != null) {
            ((CustomEventBannerListener) ((AppServiceAdapter) listener).customEventBannerListener).onAdLeftApplication();
        }
    }
}
