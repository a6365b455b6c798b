/*
 * Delivers one interstitial event to the CustomEventInterstitialListener stored in the target's
 * c_3 field. The callback is picked by the event code given at construction.
 */
package sas.mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ibm.icu.impl.number.a0_2;

public final class InterstitialEventNotifier implements Runnable {
    public final int eventType;
    public final a0_2 target;

    public InterstitialEventNotifier(final a0_2 target, final int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes: 0 is loaded, 1 is opened, 2 is clicked and any other value is closed. Codes 1 and
        // 2 are the reverse of the banner notifier's order, so the two notifiers cannot share
        // codes.
        switch (this.eventType) {
            case 0:
                ((CustomEventInterstitialListener) this.target.c_3).onAdLoaded();
                return;

            case 1:
                ((CustomEventInterstitialListener) this.target.c_3).onAdOpened();
                return;

            case 2:
                ((CustomEventInterstitialListener) this.target.c_3).onAdClicked();
                return;

            default:
                ((CustomEventInterstitialListener) this.target.c_3).onAdClosed();
                return;
        }
    }
}
