/*
 * Ties a native ad element's viewability tracker and impression timer to whether the element's v
 * view is attached to a window. Attaching v starts both; detaching stops the tracker and cancels
 * the timer. Both handlers compare by identity with v, so any other view triggers nothing.
 */
package ads.nativead;

import android.view.View;

import com.smartadserver.android.library.model.SASNativeAdElement;

import ads.ImpressionTimer;
import viewability.ViewabilityTracker;

import java.util.Timer;

public final class AdViewAttachListener implements View.OnAttachStateChangeListener {
    public final SASNativeAdElement element;

    public AdViewAttachListener(SASNativeAdElement adElement) {
        this.element = adElement;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        SASNativeAdElement adElement = this.element;
        if (view == adElement.v) {
            ViewabilityTracker tracker = adElement.D;
            // The tracker and the timer are each optional, and a null one is skipped.
            if (tracker != null) {
                tracker.start();
            }
            ImpressionTimer impressionTimer = adElement.E;
            if (impressionTimer != null) {
                impressionTimer.start();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        SASNativeAdElement adElement = this.element;
        if (view == adElement.v) {
            ViewabilityTracker tracker = adElement.D;
            if (tracker != null) {
                tracker.stop();
            }
            ImpressionTimer impressionTimer = adElement.E;
            if (impressionTimer != null) {
                Timer timer = impressionTimer.timer;
                if (timer != null) {
                    timer.cancel();
                    // The field is cleared after cancel because a cancelled java.util.Timer cannot
                    // schedule tasks again. A null field also keeps a second detach from
                    // cancelling twice.
                    impressionTimer.timer = null;
                }
            }
        }
    }
}
