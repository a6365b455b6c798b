/*
 * Timer task that posts an update action to the fullscreen view's UI thread on each run; startTime
 * and endTime start at -1 and are not changed here.
 */
package ad.display;

import java.util.TimerTask;

import ad.view.ActionRunnable;

public final class PlaybackTimerTask extends TimerTask {

    public final FullscreenAdView adView;
    public long startTime;
    public long endTime;

    public PlaybackTimerTask(FullscreenAdView adView) {

        super();
        this.adView = adView;
        startTime = -1L;
        endTime = -1L;
    }

    @Override
    public final void run() {
        adView.mainThread.executeOnUiThread(new ActionRunnable(this, 28), false);
    }
}
