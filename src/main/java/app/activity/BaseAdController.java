/*
 * Base for full-screen ad controllers. It reads the activity's unique id from the launch bundle,
 * keeps the context and account use case, and builds the root layout around a subclass's content.
 * Subclasses supply the content in createContent, start it in startAd and tear down in close.
 * onBuildLayout calls createContent, so anything createContent needs must be set in the subclass
 * constructor.
 */
package app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ad.view.BaseAdView2;
import adform.receivers.ExpandReceiver;
import animation.FadeAnimatedView;
import co.braterix.account.usecase.AccountUseCase;

    public abstract class BaseAdController {
        public final FadeAnimatedView loadingView;
        /**
         * Bundle.getString gives null when the launch bundle lacks the key, and close passes that
         * value on in its broadcasts.
         */
        public final String uniqueId;
        public final Context context;
        public ExpandReceiver controller;
        public RelativeLayout rootLayout;
        /**
         * onBuildLayout reads this flag, so a subclass must change it in its constructor. While it
         * is true, the loading view is placed at index 0, behind the content that is added after
         * it.
         */
        public boolean overlayEnabled = true;
        public final AccountUseCase useCase;


        public BaseAdController(Context context, Bundle bundle, AccountUseCase useCase) {
            uniqueId = bundle.getString("BUNDLE_ACTIVITY_UNIQUE_ID");
            this.useCase = useCase;
            this.context = context;
            loadingView = new FadeAnimatedView(context);
        }

        public abstract void startAd();

        public abstract BaseAdView2 createContent();

        public abstract void close(String error);

        public final RelativeLayout onBuildLayout() {
            rootLayout = new RelativeLayout(context);
            // Type 0 consumes every touch on the root layout
            rootLayout.setOnTouchListener(new TouchForwarder(this, 0));
            if (overlayEnabled) rootLayout.addView(loadingView, 0);
            View content = createContent();
            rootLayout.addView(content);
            return rootLayout;
        }
    }
