/*
 * Finishes loading an app-install native ad on whatever thread runs it. When the element's n()
 * result is non-null, it builds an AdPlaybackController bound to the element, sizes it to fill its
 * parent with aspect ratio enforced, sets it as the mapper's media view and flags video content.
 * In every case it then passes the mapper to the listener's onAdLoaded.
 */
package sas.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.smartadserver.android.library.model.SASNativeAdElement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;

import ad.display.AdPlaybackController;

public final class AppInstallAdLoadTask implements Runnable {
    public final CustomEventNativeListener listener;
    public final SASNativeAdElement element;
    public final NativeAppInstallAdMapper mapper;
    public final Context context;

    public AppInstallAdLoadTask(final SASNativeAdElement element, final Context context, final AppInstallAdMapper mapper, final CustomEventNativeListener listener) {
        this.element = element;
        this.context = context;
        this.mapper = mapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final SASNativeVideoAdElement videoElement;
        if ((videoElement = this.element.n()) != null) {
            final AdPlaybackController adPlaybackController = new AdPlaybackController(this.context);
            adPlaybackController.setNativeAdElement(this.element);
            adPlaybackController.setBackgroundColor(-65536);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used here for both width and height.
            adPlaybackController.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            adPlaybackController.setEnforceAspectRatio(true);
            this.mapper.setMediaView(adPlaybackController);
            this.mapper.setHasVideoContent(true);
        }
        // Runs after the media view is set, so the listener receives a mapper that already carries
        // any video view.
        this.listener.onAdLoaded(this.mapper);
    }
}
