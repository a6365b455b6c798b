/*
 * Turns video events from a banner ad into measurement and listener notifications. Event code 0
 * marks the video visible and reports a start. Code 1 reports a stop only if a start was seen,
 * then clears the flag. Measurement calls go to the main-thread handler as DispatchTask, and
 * listener calls are posted as NotifyRunnable with code 2 or 3.
 */
package ad.display;

import android.os.Handler;

import com.facebook.appevents.j_2;

import ad.measurement.AdSessionWrapper;
import ad.measurement.MeasurementBridge;
import ad.view.DispatchTask;
import sas.mediation.NotifyRunnable;
import threading.MainThread;

/**
 * Measures playing state of video.
 */
public final class ViewabilityListener implements VideoEventListener
{
    public final BannerAdView adView;

    /**
     * Set by event 0 and cleared by event 1, it pairs each stop notification with a preceding
     * start.
     */
    public boolean visible;


    public ViewabilityListener(BannerAdView adView)
    {
        this.adView = adView;

        this.visible = false;
    }


    @Override
    public final void onEvent(j_2 event)
    {
        // Synchronized on the banner view, so events are handled one at a time and in step with
        // other code locking the same view. The measurement session is looked up afresh for each
        // event.
        synchronized (adView)
        {
            AdSessionWrapper ad = MeasurementBridge.getInstance().getSession(adView.getMeasuredAdView());

            switch (event.b)
            {
                case 0:

                    visible = true;

                    // Notify measurement.
                    boolean started = true;

                    // Measurement is dispatched only when a session with media events exists for
                    // the measured view.
                    if (ad != null && ad.mediaEvents != null)
                    {
                        MainThread.getHandler().post(new DispatchTask(1, ad, started));
                    }

                    ProgressTimerTask pt = adView.bannerListener;

                    if (pt != null)
                    {
                        // The listener is cast to a0_2, and a NotifyRunnable with code 2 is posted
                        // to the Handler held in its b field.
                        com.ibm.icu.impl.number.a0_2 notifier = (com.ibm.icu.impl.number.a0_2) pt;
                        ((Handler) notifier.b).post(new NotifyRunnable(notifier, 2));
                    }
                    break;

                case 2:

                    ProgressTimerTask currentListener = adView.bannerListener;
                    break;

                case 1:

                    started = false;

                    // A stop with no earlier start sends nothing; events 0, 1, 1 give one start
                    // and one stop.
                    if (visible)
                    {
                        // Notify measurement.
                        if (ad != null && ad.mediaEvents != null)
                        {
                            MainThread.getHandler().post(new DispatchTask(1, ad, started));
                        }

                        ProgressTimerTask listener = adView.bannerListener;
                        if (listener != null)
                        {
                            com.ibm.icu.impl.number.a0_2 stopNotifier = (com.ibm.icu.impl.number.a0_2) listener;
                            ((Handler) stopNotifier.b).post(new NotifyRunnable(stopNotifier, 3));
                        }
                    }

                    visible = false;
                    break;

                case 3:

                    ProgressTimerTask lastListener = adView.bannerListener;
                    break;
            }
        }
    }
}
