/*
 * Turns interstitial events into actions by their integer code b. Code 0 wakes threads waiting on
 * this handler and asks the interstitial to show unless showing is deferred. Code 2 clears the
 * manager's tryShow flag, posts a task with code 3 to the manager listener's handler when showing
 * is not deferred or the ad is showing, then finishes the interstitial activity. Other codes do
 * nothing.
 */
package ad.display;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

import dispatch.InterstitialListenerTask;

/**
 * Listener of the ad state events of an {@link InterstitialAdView} instance.
 */
public final class AdEventHandler implements VideoEventListener {

    /** Ad interstitial controlled by this instance. */
    public final InterstitialAdView adController;

    /**
     * Creates a new AdEventHandler instance.
     * @param adController ad interstitial controlled by this instance.
     */
    public AdEventHandler(InterstitialAdView adController) {
        this.adController = adController;
    }

    @Override
    public final synchronized void onEvent(com.facebook.appevents.j_2 args) {
        switch (args.b) {
            case 0:
                // This call is legal because the synchronized method holds this handler's monitor,
                // and it wakes every thread waiting on this handler.
                notifyAll();
                synchronized (adController.manager) {
                    if (!adController.showDeferred) {
                        adController.canShow();
                    }
                }
                break;
            case 2:
                InterstitialManager manager = adController.manager;
                HashMap instances = InterstitialManager.instances;
                synchronized (manager) {
                    manager.tryShow = false;
                }
                synchronized (adController.manager) {
                    // notify the manager's listener on its handler
                    if (!adController.showDeferred || adController.isShowing) {
                        com.ibm.icu.impl.number.a0_2 loader = adController.manager.listener;
                        // Without a listener the notification is simply dropped.
                        if (loader != null) {
                            ((Handler) loader.b).post(new InterstitialListenerTask(loader, 3));
                        }
                    }
                }
                Activity activity = adController.interstitialActivity;
                if (activity != null) {
                    // The field is cleared before finishing, so a repeated code 2 event skips this
                    // block.
                    adController.interstitialActivity = null;
                    adController.setExpandParentContainer(adController.onErrorOccured);
                    activity.finish();
                }
                break;
        }
    }
}
