/*
 * Controls an interstitial ad in one of two view forms chosen by mode: an
 * InterstitialContainerView or an InterstitialContainer, each built with its own AppServiceAdapter
 * and the bundle's web extras. startAd releases the built view and createContent returns it to the
 * base layout. close hides and detaches the ad view, broadcasts FINISH or ERROR with the unique
 * id, then ends the activity without a transition.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ad.view.AdContentView;
import ad.view.BannerContainer;
import ad.view.BaseAdView2;
import ad.view.InterstitialContainer;
import ad.view.InterstitialContainerView;
import adform.receivers.AdBroadcastReceiver;
import adform.receivers.ExpandReceiver;
import app.billing2.AppServiceAdapter;
import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.receivers.InterstitialBCReceiver$Command;

public final class InterstitialAdController extends BaseAdController {
    public final BaseAdView2 content;
    public final int mode;

    /**
     * mode is kept because startAd, createContent and close all switch on it to decide how to cast
     * content.
     */
    public InterstitialAdController(Context context, Bundle bundle,
                                    AccountUseCase useCase, int mode) {
        super(context, bundle, useCase);

        this.mode = mode;

        // Only modes other than 1 read DIM_OVERLAY_ENABLED, which defaults to true. Mode 1 keeps
        // the base default of true, so its loading view is always added behind the content.
        if (mode != 1) {
            overlayEnabled = bundle.getBoolean("DIM_OVERLAY_ENABLED", true);
            content = new InterstitialContainerView(context,
                    new AppServiceAdapter(13, this, useCase), bundle.getBundle("WEB_EXTRA"));

        } else {

            content = new InterstitialContainer(context,
                    new AppServiceAdapter(14, this, useCase), bundle.getBundle("WEB_EXTRA"));

        }


    }

    @Override
    public void startAd() {
        BaseAdView2 content = this.content;
        // Mode 0 treats content as an InterstitialContainerView, and every other mode casts it to
        // InterstitialContainer. The cast has to match the type the constructor built for that
        // mode.
        switch (mode) {
            case 0:
                ((InterstitialContainerView) content).release();
                break;
            default:
                ((InterstitialContainer) content).release();
                break;
        }
    }

    @Override
    public BaseAdView2 createContent() {
        BaseAdView2 content1 = content;
        // The casts only check the type. The same object is returned in both branches.
        switch (mode) {
            case 0:
                return (InterstitialContainerView) content1;

            default:
                return (InterstitialContainer) content1;
        }

    }

    @Override
    public void close(String error) {
        BaseAdView2 content = this.content;
        int mode = this.mode;
        AccountUseCase useCase = this.useCase;
        String uniqueId = this.uniqueId;
        switch (mode) {
            // In any mode but 0, the ad view is set to 0% viewable and not visible, then leaves
            // its container before any broadcast is sent.
            default:
                AdContentView adView = ((InterstitialContainer) content).adView;
                adView.setViewablePercentage(0);
                boolean visibilityChanged = false;
                adView.setVisibleState(visibilityChanged);
                InterstitialContainer interstitialContainer =
                        (InterstitialContainer) content;
                interstitialContainer.container.removeView(interstitialContainer.adView);


                // A null error sends FINISH. Otherwise ERROR is sent with the message under
                // ERROR_MESSAGE. Both intents carry the unique id as BC_VIEW_ID.
                if (error == null) {
                    int version = ExpandReceiver.VERSION;
                    Intent intent =
                            AdBroadcastReceiver.createIntent(InterstitialBCReceiver$Command.FINISH
                                            .getValue(),
                                    "com.ixridor.app.INTERSTITIAL_RECEIVER");

                    intent.putExtra("BC_VIEW_ID", uniqueId);
                    useCase.sendBroadcast(intent);
                } else {
                    int version = ExpandReceiver.VERSION;
                    Intent intent2 =
                            AdBroadcastReceiver.createIntent(InterstitialBCReceiver$Command.ERROR
                                            .getValue(),
                                    "com.ixridor.app.INTERSTITIAL_RECEIVER");
                    intent2.putExtra("ERROR_MESSAGE", error);
                    intent2.putExtra("BC_VIEW_ID", uniqueId);
                    useCase.sendBroadcast(intent2);
                }

                ((AdActivity) useCase.activity).finish();
                ((AdActivity) useCase.activity).overridePendingTransition(0, 0);
                return;
            // Mode 0 first forces the banner into the HIDDEN state and applies properties with 6.
            // It then zeroes viewability and visibility before detaching the banner. The
            // broadcasts and finish that follow match the other branch.
            case 0:
                AdContentView adView2 = ((InterstitialContainerView) content).adView;
                BannerContainer banner = (BannerContainer) adView2;
                banner.setForcedState(AdformEnum.State.HIDDEN);
                banner.applyProperties(6);
                banner.setViewablePercentage(0);
                banner.setVisibleState(false);

                ((InterstitialContainerView) content).container.removeView(adView2);
                if (error == null) {

                    int version = ExpandReceiver.VERSION;
                    Intent intent =
                            AdBroadcastReceiver.createIntent(InterstitialBCReceiver$Command.FINISH
                                            .getValue(),
                                    "com.ixridor.app.INTERSTITIAL_RECEIVER");
                    intent.putExtra("BC_VIEW_ID", uniqueId);
                    useCase.sendBroadcast(intent);
                } else {
                    int version = ExpandReceiver.VERSION;
                    Intent intent2 =
                            AdBroadcastReceiver.createIntent(InterstitialBCReceiver$Command.ERROR
                                            .getValue(),
                                    "com.ixridor.app.INTERSTITIAL_RECEIVER");
                    intent2.putExtra("ERROR_MESSAGE", error);
                    intent2.putExtra("BC_VIEW_ID", uniqueId);
                    useCase.sendBroadcast(intent2);
                }

                ((AdActivity) useCase.activity).finish();
                ((AdActivity) useCase.activity).overridePendingTransition(0, 0);
                return;

        }
    }

}
