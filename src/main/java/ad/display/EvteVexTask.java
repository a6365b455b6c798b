/*
 * Repeating timer task that moves each tick from the Timer thread to the ad view's UI thread.
 */
package ad.display;

import java.util.TimerTask;

import ad.view.ActionRunnable;
import qa.AdRequest;

public final class EvteVexTask extends TimerTask {

    public final BaseAdView2 adView;
    public final AdRequest adRequest;
    public final AdConfig listener;

    public EvteVexTask(BaseAdView2 adView, AdRequest adRequest, AdConfig listener) {

        super();
        this.adView = adView;
        this.adRequest = adRequest;
        this.listener = listener;
    }

    @Override
    public final void run() {

        // The runnable gets this task, so it can reach the stored view, request and listener.
        final Runnable task = new ActionRunnable(this, 13);
        adView.executeOnUiThread(task, false);
    }
}
