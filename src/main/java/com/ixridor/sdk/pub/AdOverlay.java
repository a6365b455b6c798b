/*
 * Drives an interstitial ad. The constructor wires a contract loader, a state controller and a
 * broadcast receiver to listeners bound to this overlay, and each showAd call moves the ad one
 * step forward. With no contract, showAd starts loading one. With a contract but no content, it
 * builds a BannerContainer and loads the ad tag into it. Once content exists, the loader is
 * RESUMED and isReady is true, it hands the banner to the application's ad service and starts
 * AdActivity. Callers therefore call showAd again as each stage completes.
 */
package com.ixridor.sdk.pub;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import co.braterix.account.usecase.AccountUseCase;
import co.braterix.application.BrateRix;

import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.controllers.ControllerHolder;
import com.ixridor.sdk.controllers.InterstitialContractLoaderController;
import com.ixridor.sdk.controllers.InterstitialStateController;
import com.ixridor.sdk.controllers.InterstitialViewHolder;
import com.ixridor.sdk.controllers.StatefullLoaderController;
import com.ixridor.sdk.controllers.VideoSettings;
import com.ixridor.sdk.controllers.ViewHolderCallback;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.ContractEntity;

import java.io.Serializable;

import listeners.InterstitialAdListener;
import listeners.AdErrorListener;

import adform.receivers.ExpandReceiver;

import app.adform.AdUtils;
import app.adform.AppContext;
import app.billing2.AppServiceAdapter;
import ad.view.BannerContainer;

public class AdOverlay implements Serializable {

    /**
     * Transient, so serialization skips it and a deserialized overlay has a null context.
     */
    public final transient Context context;
    public final InterstitialContractLoaderController loaderController;
    public final InterstitialStateController stateController;
    public final ExpandReceiver adReceiver;
    public AccountUseCase closeListener;
    /**
     * showAd displays content only while this is true. The shown code never sets it.
     */
    public boolean isReady = false;
    public final String sessionId;


    public AccountUseCase closeListenerCopy;

    public AdOverlay(Context context) {
        // Each InterstitialAdListener is bound to this overlay with its own number, 0 to 5, so a
        // single listener class can serve the loader, view holder, state controller and receiver
        // roles.
        InterstitialAdListener controllerListener1 = new InterstitialAdListener(this, 1);
        InterstitialAdListener viewHolderListener = new InterstitialAdListener(this, 2);
        loaderListener = new InterstitialAdListener(this, 3);
        InterstitialAdListener receiverEventListener = new InterstitialAdListener(this, 4);
        InterstitialAdListener stateListener = new InterstitialAdListener(this, 5);
        this.context = context;
        new VideoSettings();
        InterstitialAdListener controllerListener = new InterstitialAdListener(this, 0);
        // Each overlay takes a fresh id from AdUtils.nextId, which the state controller receives
        // as its session id.
        this.sessionId = String.valueOf(AdUtils.nextId());
        loaderController = new InterstitialContractLoaderController(context);
        loaderController.listener = controllerListener1;
        loaderController.eventHandler = controllerListener;
        stateController = new InterstitialStateController(context, sessionId, viewHolderListener, stateListener);
        adReceiver = new ExpandReceiver(receiverEventListener, 2);
        // The receiver is registered on the passed context for this action, so broadcasts with it
        // reach the listener numbered 4.
        context.registerReceiver(adReceiver, new IntentFilter("com.ixridor.app.INTERSTITIAL_RECEIVER"));
    }

    public final void showAd() {

        final ContractEntity contractEntity = loaderController.entity;

        // Without a contract, any existing banner gets onLayoutReady and is dropped, then contract
        // loading starts. A later call continues from there.
        if (contractEntity == null) {
            InterstitialStateController controller = this.stateController;
            InterstitialViewHolder viewHolder = controller.viewHolder;
            BannerContainer mediaObject = viewHolder.mediaObject;

            if (mediaObject != null) {
                mediaObject.onLayoutReady();
            }
            viewHolder.mediaObject = null;
            loaderController.startLoading();
            return;
        }

        final InterstitialStateController controller = stateController;
        final InterstitialViewHolder viewHolder = controller.viewHolder;

        boolean hasContent = viewHolder.mediaObject != null;

        if (!hasContent) { //Content is not loaded yet, we have to load it first
            // The loading flag blocks a second banner from being built when showAd is called again
            // before the first load finishes.
            if ((viewHolder.mediaObject == null) && !controller.loading) {
                controller.loading = true;
                final ControllerHolder controllerHolder = viewHolder.listener;
                if (controllerHolder != null) {
                    if (contractEntity == null) {
                        final InterstitialStateController ctl = (InterstitialStateController) controllerHolder.controller;
                        ctl.loading = false;
                        final InterstitialAdListener stateListener = ctl.listener;
                        if (stateListener != null) {
                            stateListener.onError("No ad serving entity provided");
                        }
                    } else if (contractEntity instanceof AdServingEntity) {
                        // The entity supplies both the tag markup loaded into the banner and the
                        // URL set as its impression URL.
                        AdServingEntity adServingEntity = (AdServingEntity) contractEntity;
                        final String tagSource = AdServingEntity.getTagSource(adServingEntity);
                        ViewHolderCallback loadListener = new ViewHolderCallback(viewHolder, 1);
                        ViewHolderCallback mediaListener = new ViewHolderCallback(viewHolder, 4);

                        Context context = viewHolder.context;
                        viewHolder.mediaObject = new BannerContainer(context, loadListener, mediaListener);


                        // -1 is MATCH_PARENT, so the banner fills its parent in both directions.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

                        viewHolder.mediaObject.setLayoutParams(layoutParams);

                        String trackingUrl = AdServingEntity.getTrackingUrl(adServingEntity);

                        viewHolder.mediaObject.setImpressionUrl(trackingUrl);

                        viewHolder.mediaObject.loadContent(tagSource, true, false);
                    }
                }
            }
        } else if (loaderController.worldState != StatefullLoaderController.WorldState.RESUMED) {
            ;
        } else if (!isReady) {
            ;
        } else {
            // Loading is checked again here, so the ad is not shown while a load is still marked
            // as in progress.
            if ((!controller.loading) && (viewHolder.mediaObject != null)) {
                Context context = viewHolder.context;

                // The application object must be both an AppContext and a BrateRix, or these casts
                // throw ClassCastException.
                AppContext appContext = (AppContext) context.getApplicationContext();
                if (viewHolder.mediaObject != null) {
                    ((BrateRix) appContext).getAdApplicationService().banner = viewHolder.mediaObject;
                }

                Bundle args = new Bundle();
                // The animation type is passed to AdActivity as its integer value under
                // "OUTPUT_ANIMATION_TYPE".
                args.putInt("OUTPUT_ANIMATION_TYPE", viewHolder.animationType.getValue());
                AdActivity.start(context, new AppServiceAdapter(16, viewHolder, args));
            }
        }
    }

    public AdErrorListener adViewHolder;

    public final InterstitialAdListener loaderListener;

}
