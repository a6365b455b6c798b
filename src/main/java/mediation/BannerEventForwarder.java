/*
 * Forwards Unity Ads adapter events to a Google Mobile Ads banner listener, passing the stored
 * adapter as the source of every callback.
 */
package mediation;

import com.google.ads.mediation.unity.UnityAdsAdapterUtils;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerEventForwarder {
    /**
     * May be null, in which case dispatchEvent drops every event.
     */
    public final MediationBannerListener listener;
    public final MediationBannerAdapter adapter;

    public BannerEventForwarder(MediationBannerListener listener, MediationBannerAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    public final void dispatchEvent(UnityAdsAdapterUtils.AdEvent type) {
        // Checked before the switch, so no callback can reach a null listener.
        if (listener == null) {
            return;
        }

        // LOADED, OPENED, CLICKED, CLOSED and LEFT_APPLICATION each call the matching listener
        // method. Any other AdEvent falls to default and is ignored.
        switch (type) {
            case LOADED:
                listener.onAdLoaded(adapter);
                break;
            case OPENED:
                listener.onAdOpened(adapter);
                break;
            case CLICKED:
                listener.onAdClicked(adapter);
                break;
            case CLOSED:
                listener.onAdClosed(adapter);
                break;
            case LEFT_APPLICATION:
                listener.onAdLeftApplication(adapter);
                break;
            default:
                break;
        }
    }
}
