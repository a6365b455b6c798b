/*
 * Drives an expanded ad. The constructor reads the expand type, overlay flag and web extras from
 * the launch bundle and builds one ExpandContainerView. createContent hands that view to the base
 * layout, and startAd releases it. close detaches the ad view, reports a normal finish by
 * broadcast and ends the hosting activity without animation.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ad.view.AdContentView;
import ad.view.BannerContainer;
import ad.view.BaseAdView2;
import ad.view.ExpandContainerView;
import adform.receivers.AdBroadcastReceiver;
import adform.receivers.ExpandReceiver;
import app.billing2.AppServiceAdapter;
import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.receivers.ExpandBCReceiver$Command;

    public final class ExpandAdController extends BaseAdController {

        public final AdformEnum.ExpandType expandType;
        public final ExpandContainerView expandContent;


        public ExpandAdController(Context context, Bundle bundle, AccountUseCase useCase) {
            super(context, bundle, useCase);

            // A missing EXPAND_TYPE key reads as -1 before parseType. The parsed value is sent
            // back in the finish broadcast.
            expandType = AdformEnum.ExpandType.parseType(bundle.getInt("EXPAND_TYPE", -1));
            overlayEnabled = bundle.getBoolean("DIM_OVERLAY_ENABLED", true);

            expandContent = new ExpandContainerView(context, expandType,
                    new AppServiceAdapter(12, this, useCase)
                    , bundle.getBundle("WEB_EXTRA"));

        }

        @Override
        public void startAd() {
            expandContent.release();
        }

        @Override
        public BaseAdView2 createContent() {
            return expandContent;
        }

        @Override
        public void close(String error) {
            ExpandContainerView expandContent = this.expandContent;
            AdformEnum.ExpandType currentType = expandContent.expandType;
            boolean vis = currentType == AdformEnum.ExpandType.TWO_PART;
            AdContentView adView = expandContent.adView;
            // Only a TWO_PART container has its ad view cast to BannerContainer and hidden before
            // removal.
            if (vis) {
                ((BannerContainer) adView).setVisibleState(false);
            }

            expandContent.container.removeView(adView);
            AccountUseCase useCase = this.useCase;

            // A null error means a normal close, so a FINISH command carrying the expand type and
            // unique id is broadcast. With an error nothing is sent, but the activity still
            // finishes without a transition.
            if (error == null) {
                int version = ExpandReceiver.VERSION;
                Intent intent = AdBroadcastReceiver.createIntent(ExpandBCReceiver$Command.FINISH.getValue(),
                        "com.ixridor.app.EXPAND_ONE_RECEIVER");
                intent.putExtra("EXPAND_TYPE", expandType.getValue());
                intent.putExtra("BC_VIEW_ID", uniqueId);
                useCase.sendBroadcast(intent);

            }

            ((AdActivity) useCase.activity).finish();
            ((AdActivity) useCase.activity).overridePendingTransition(0, 0);

        }


    }
