/*
 * Routes the SDK's initialization-finished callback to one of two targets fixed at construction.
 * With a mediation InitializationCompleteCallback it just reports success. With a
 * RewardedVideoMediator it clears the static initializing flag, registers that mediator as the
 * rewarded video listener, then runs and empties the mediator's queued initialization listeners.
 */
package ads.init;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Iterator;

public final class SdkInitListener implements SdkInitializationListener {
    /**
     * Set to 0 by the callback constructor and 1 by the mediator constructor; the switch treats
     * every value other than 0 as the mediator case and casts runnable to match.
     */
    public final int type;
    public final Object runnable;

    public SdkInitListener(InitializationCompleteCallback runnable) {
        this.type = 0;
        this.runnable = runnable;
    }

    public SdkInitListener(RewardedVideoMediator runnable) {
        this.type = 1;
        this.runnable = runnable;
    }

    @Override
    public final void onInitializationFinished() {
        switch (this.type) {
            case 0:
                ((InitializationCompleteCallback) runnable).onInitializationSucceeded();
                break;
            default:
                MoPubLog.d("MoPub SDK initialized.");
                RewardedVideoMediator.initializing = false;
                MoPubRewardedVideos.setRewardedVideoListener(((RewardedVideoMediator) runnable));
                // Queued listeners are notified in iteration order, and the list is cleared only
                // after the loop has finished.
                Iterator listeners = ((RewardedVideoMediator) runnable).pendingInitListeners.iterator();

                while (listeners.hasNext()) {
                    SdkInitializationListener listener = (SdkInitializationListener) listeners.next();
                    listener.onInitializationFinished();
                }

                ((RewardedVideoMediator) runnable).pendingInitListeners.clear();
        }
    }
}
