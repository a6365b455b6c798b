/*
 * Turns ad broadcasts into callbacks on the ad view or interstitial overlay that registered the
 * receiver. createIntent builds a broadcast that carries a command key. onReceive drops any
 * broadcast without a view id, then branches on the receiver's kind and casts its owner to match:
 * kind 0 drives an inline expandable banner, kind 1 only compares an account owner's view id, and
 * any other kind drives an interstitial overlay. In each branch a command is acted on only when
 * the broadcast's view id equals the owner's, so a broadcast reaches just the matching ad. The
 * work ends in Google Mobile Ads custom-event listener calls and in resets of shared state such as
 * the application's ad holder slot.
 */
package adform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.adform.AppContext;
import adlistener.BannerClickListener;
import adlistener.BannerListener;
import adsession.ViewOwner;
import app.webview.AdUtils;
import ad.view.ActionRunnable;
import adview.AdWebView;
import adview.IdentifiableView;
import inline.InlineAdView;
import inline.InlineExpandListener;
import interstitial.InterstitialAdListener;
import mediation.BannerEventForwarder;

import co.braterix.account.usecase.AccountUseCase;
import co.braterix.application.BrateRix;

import com.ixridor.sdk.controllers.InterstitialContractLoaderController;
import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.pub.AdOverlay;
import com.ixridor.sdk.receivers.ExpandBCReceiver$Command;
import com.ixridor.sdk.receivers.GeneralActivityReceiver$Command;
import com.ixridor.sdk.receivers.InterstitialBCReceiver$Command;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Dispatches Adform broadcast commands to the owner of the receiver, depending on the receiver kind.
 */
public abstract class AdBroadcastReceiver extends BroadcastReceiver {
    /**
     * Puts the command key under BC_COMMAND_KEY on an intent with the given action. The caller
     * must still add a BC_VIEW_ID string extra, or onReceive discards the broadcast.
     */
    public static Intent createIntent(int commandKey, String actionName) {
        Intent intent = new Intent(actionName);
        intent.putExtra("BC_COMMAND_KEY", commandKey);
        return intent;
    }

    /**
     * Final, so subclasses only supply kind and owner. The body casts this to ExpandReceiver, so
     * any other subclass throws ClassCastException here.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getExtras().getString("BC_VIEW_ID") == null) {
            return;
        }
        // A missing command key reads as -1 and is passed to parseType unchanged.
        int command = intent.getIntExtra("BC_COMMAND_KEY", -1);
        BaseBundle extras = intent.getExtras();
        ExpandReceiver receiver = (ExpandReceiver) this;
        Object owner = receiver.owner;
        // kind decides how owner is cast. An owner of the wrong type throws ClassCastException,
        // while a null owner makes the branch do nothing.
        switch (receiver.kind) {
            case 0:
                {
                    ExpandCommandListener listener = (ExpandCommandListener) owner;
                    if (listener == null) {
                        break;
                    }
                    String viewId = extras.getString("BC_VIEW_ID");
                    InlineExpandListener expandListener = (InlineExpandListener) listener;
                    IdentifiableView identifiable = expandListener.adView;
                    String uniqueId;
                    switch (expandListener.kind) {
                        case 8:
                            uniqueId = identifiable.getUniqueId();
                            break;
                        default:
                            uniqueId = identifiable.getUniqueId();
                            break;
                    }
                    // Only the ad view whose unique id matches BC_VIEW_ID reacts; every other
                    // receiver listening on the same action falls through without acting.
                    if (viewId.equals(uniqueId)) {
                        // The case labels below are compared against the ordinal of the parsed
                        // command, not against the raw command key.
                        int type = ExpandBCReceiver$Command.parseType(command).ordinal();
                        InlineAdView adView = expandListener.adView;
                        switch (type) {
                            case 1:
                                {
                                    AdformEnum.ExpandType.parseType(extras.getInt("EXPAND_TYPE", -1));
                                    // When an expand listener is set, it is a BannerEventForwarder
                                    // whose inner listener is the mediation banner callback. That
                                    // callback is told of a click and then an open, in that order.
                                    BannerListener bannerListener = adView.expandListener;
                                    if (bannerListener != null) {
                                        BannerEventForwarder forwarder = (BannerEventForwarder) bannerListener;
                                        ((CustomEventBannerListener) forwarder.listener).onAdClicked();
                                        ((CustomEventBannerListener) forwarder.listener).onAdOpened();
                                    }
                                    // An ActionRunnable built with the expand listener and code 2
                                    // runs 1200 ms later on the view's UI thread queue.
                                    adView.postDelayed(new ActionRunnable(expandListener, 2), 1200L);
                                    break;
                                }
                            case 2:
                                {
                                    AdformEnum.ExpandType expandType = AdformEnum.ExpandType.parseType(extras.getInt("EXPAND_TYPE", -1));
                                    // The application context must be BrateRix. The web view is
                                    // taken from its ad holder and the slot is cleared, so it is
                                    // not handed out twice.
                                    BrateRix application = (BrateRix) (AppContext) adView.getContext().getApplicationContext();
                                    AdWebView webView = (AdWebView) application.getAdHolder().view;
                                    application.getAdHolder().view = null;
                                    // ONE_PART reattaches the web view taken from the holder to
                                    // this banner. TWO_PART closes that web view and resets the
                                    // banner's own shown web view. Any other type only runs the
                                    // shared steps after this if/else.
                                    if (expandType == AdformEnum.ExpandType.ONE_PART) {
                                        VisibilityStateController visibility = adView.visibilityController;
                                        visibility.b = VisibilityStateController.WorldState.ON_RESUME;
                                        visibility.a();
                                        // The detached web view is rewired to this banner's
                                        // loader, param and MRAID listeners, and to this banner as
                                        // its container, before it is added back.
                                        webView.setLoaderListener(adView.loaderListener);
                                        webView.setParamListener(adView);
                                        webView.setMraidListener(adView.mraidListener);
                                        webView.setWeakRefBaseContainer(adView);
                                        // The web view is inserted at childCount - 1, just under
                                        // the topmost child, and fills the parent (-1 is
                                        // MATCH_PARENT). For example, with 3 children it goes to
                                        // index 2, and the former last child moves to index 3,
                                        // staying on top.
                                        adView.addView(webView, adView.getChildCount() - 1, new RelativeLayout.LayoutParams(-1, -1));
                                        // setCurrentPosition below reads this position back, so
                                        // the update must come after the insert and before that
                                        // read.
                                        adView.positionController.update();
                                        // When the expand helper still has a target, the view
                                        // tagged "screenshoot" is removed from the root before the
                                        // web view is restored, and the banner's screenshot
                                        // reference is dropped.
                                        if (adView.expandHelper.target != null) {
                                            if (adView.getRootView().findViewWithTag("screenshoot") != null) {
                                                ((ViewGroup) adView.getRootView())
                                                        .removeView(adView.getRootView().findViewWithTag("screenshoot"));
                                            }
                                            adView.expandHelper.restore(webView, adView.loaderListener);
                                            adView.screenshotView = null;
                                        }
                                        webView.setCurrentPosition(adView.positionController.position);
                                        // The size is the banner's current laid-out width and
                                        // height in pixels, so it is zero if the banner has not
                                        // been laid out yet.
                                        webView.setSize(new Dimen(adView.getWidth(), adView.getHeight()));
                                        webView.refresh();
                                        webView.dispatch(AdUtils.command(7));
                                        adView.showContent(webView, false);
                                    } else if (expandType == AdformEnum.ExpandType.TWO_PART) {
                                        webView.close();
                                        if (adView.contentSwitcher.getShown() != null) {
                                            AdWebView shown = (AdWebView) adView.contentSwitcher.getShown();
                                            // The banner's currently shown content must be an
                                            // AdWebView. Its forced state is reset to UNDEFINED
                                            // before the command is sent to it.
                                            shown.setForcedState(AdformEnum.State.UNDEFINED);
                                            shown.dispatch(AdUtils.command(7));
                                        }
                                    }
                                    // This step runs for every expand type. It is followed by
                                    // onAdClosed on the mediation listener when one is set.
                                    adView.refreshState();
                                    BannerListener bannerListener = adView.expandListener;
                                    if (bannerListener != null) {
                                        ((CustomEventBannerListener) ((BannerEventForwarder) bannerListener).listener).onAdClosed();
                                    }
                                    break;
                                }
                            case 3:
                                {
                                    // Clicks and leaving the app are reported through the separate
                                    // click listener, not the expand listener.
                                    BannerClickListener clickListener = adView.clickListener;
                                    if (clickListener != null) {
                                        ((CustomEventBannerListener) ((BannerEventForwarder) clickListener).listener).onAdClicked();
                                    }
                                    break;
                                }
                            case 4:
                                {
                                    BannerClickListener clickListener = adView.clickListener;
                                    if (clickListener != null) {
                                        ((CustomEventBannerListener) ((BannerEventForwarder) clickListener).listener).onAdLeftApplication();
                                    }
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    break;
                }
            case 1:
                {
                    // The account branch only checks the broadcast's view id against the
                    // delegate's viewId, and the delegate must be a ViewOwner.
                    AccountUseCase useCase = (AccountUseCase) owner;
                    if (useCase == null || !extras.getString("BC_VIEW_ID").equals(((ViewOwner) useCase.delegate).viewId)) {
                        break;
                    }
                    GeneralActivityReceiver$Command.parseType(command).ordinal();
                    break;
                }
            default:
                {
                    InterstitialAdListener interstitialListener = (InterstitialAdListener) owner;
                    if (interstitialListener == null) {
                        break;
                    }
                    String viewId = extras.getString("BC_VIEW_ID");
                    AdOverlay overlay = interstitialListener.overlay;
                    // The interstitial reacts only when BC_VIEW_ID equals the overlay's j field.
                    if (viewId.equals(overlay.j)) {
                        int type = InterstitialBCReceiver$Command.parseType(command).ordinal();
                        // The loader controller is read once here because both the closing case
                        // and case 3 reset its fields.
                        InterstitialContractLoaderController loader = overlay.c;
                        switch (type) {
                            case 1:
                                {
                                    // The callback's delegate must be a
                                    // CustomEventInterstitialListener. A null callback skips the
                                    // notification but nothing else.
                                    AccountUseCase callback = overlay.g;
                                    if (callback != null) {
                                        ((CustomEventInterstitialListener) callback.delegate).onAdOpened();
                                    }
                                    break;
                                }
                            case 2:
                                {
                                    ((BrateRix) (AppContext) overlay.b.getApplicationContext()).getAdHolder().view = null;
                                    // The holder slot, loader.j, loader.v and overlay.k are reset
                                    // before onAdClosed is called, so the reset happens even when
                                    // no callback is set.
                                    loader.j = false;
                                    loader.v = null;
                                    overlay.k = false;
                                    AccountUseCase callback = overlay.g;
                                    if (callback != null) {
                                        ((CustomEventInterstitialListener) callback.delegate).onAdClosed();
                                    }
                                    break;
                                }
                            case 4:
                                // Case 4 and case 5 are passed to overlay.l, when it is set, with
                                // the overlay itself as the argument.
                                if (overlay.l != null) {
                                    overlay.l.onAdClicked(overlay);
                                }
                                break;
                            case 5:
                                if (overlay.l != null) {
                                    overlay.l.onLeftApplication(overlay);
                                }
                                break;
                            // This case repeats the closing-time reset of the holder slot, loader
                            // and overlay flags, but calls no mediation callback.
                            case 3:
                                {
                                    extras.getString("ERROR_MESSAGE");
                                    ((BrateRix) (AppContext) overlay.b.getApplicationContext()).getAdHolder().view = null;
                                    loader.j = false;
                                    loader.v = null;
                                    overlay.k = false;
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    break;
                }
        }
    }
}
