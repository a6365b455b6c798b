/*
 * Delivers one banner event to the CustomEventBannerListener stored in the target's c_3 field. The
 * callback is chosen by the event code fixed at construction.
 */
package sas.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.ibm.icu.impl.number.a0_2;
import com.smartadserver.android.library.mediation.SASGMACustomEventBanner;

public final class BannerEventNotifier implements Runnable {
    public final int eventType;
    public final a0_2 target;

    public BannerEventNotifier(final a0_2 target, final int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes: 0 is loaded, passing the a field of the SASGMACustomEventBanner held in target.d;
        // 1 is clicked; 2 is opened; any other value, negatives included, is closed. The
        // interstitial notifier swaps 1 and 2.
        switch (this.eventType) {
            case 0:
                ((CustomEventBannerListener)this.target.c_3).onAdLoaded(((SASGMACustomEventBanner)this.target.d).a);
                return;

            case 1:
                ((CustomEventBannerListener)this.target.c_3).onAdClicked();
                return;

            case 2:
                ((CustomEventBannerListener)this.target.c_3).onAdOpened();
                return;

            default:
                ((CustomEventBannerListener)this.target.c_3).onAdClosed();
                return;
        }
    }
}
