/*
 * Handles gestures for two kinds of view, chosen by the mode passed at construction. Mode 0
 * expects a FullscreenAdView and closes its video on a long vertical fling. Mode 1 expects a
 * touchable holder with a spherical renderer, rotating it on scroll and forwarding single taps as
 * clicks. Any other mode, and each gesture a mode leaves unhandled, falls back to the default
 * listener.
 */
package ad.display;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;

import spherical.SphericalRenderer;
import spherical.TouchableViewHolder;

public final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final View view;

    public VideoGestureListener(View view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (mode) {
            case 0:
                return super.onDown(e);
            case 1:
                // Claiming the down event lets GestureDetector go on to report the scroll and tap
                // callbacks that mode 1 relies on.
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                float diffY = moveEvent.getY() - downEvent.getY();
                float diffX = moveEvent.getX() - downEvent.getX();
                // Short or mostly horizontal flings stay unconsumed, with 100 pixels as the
                // threshold: diffY 150 with diffX 40 is consumed, while diffY 80 is not.
                boolean result = false;

                // Vertical gesture detection
                if (Math.abs(diffY) > Math.abs(diffX) && Math.abs(diffY) > 100) {
                    // close on top or bottom swipe
                    FullscreenAdView controller = (FullscreenAdView) view;
                    SASAdElement currentAdElement = controller.adView.getCurrentAdElement();

                    // The video is closed only outside interstitial mode, while an ad is showing,
                    // when the current element exists with its z flag set, and when the video
                    // element's p0 flag is clear.
                    if (!controller.interstitialMode && controller.adView.isAdShowing() && currentAdElement != null && currentAdElement.z) {
                        SASNativeVideoAdElement videoAdElement = controller.videoAdElement;
                        if (!videoAdElement.p0) {
                            controller.closeVideo();
                        }
                    }

                    // the vertical fling is consumed
                    result = true;
                }
                return result;
            default:
                return super.onFling(downEvent, moveEvent, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float diffX, float diffY) {
        switch (mode) {
            case 0:
                return super.onScroll(downEvent, moveEvent, diffX, diffY);
            case 1:
                SphericalRenderer renderer = ((TouchableViewHolder) view).renderer;
                if (renderer.touchEnabled) {
                    renderer.pitch += diffY * 0.1f;
                    // Scroll distances are scaled by 0.1. Yaw is wrapped with %, so yaw 350 with
                    // diffX 200 gives 370 % 360 = 10, while pitch is left unbounded.
                    renderer.yaw = (renderer.yaw + diffX * 0.1f) % 360.0f;
                }
                // The scroll is consumed even when touch is disabled.
                return true;
            default:
                return super.onScroll(downEvent, moveEvent, diffX, diffY);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        switch (mode) {
            case 0:
                return super.onSingleTapUp(event);
            // Mode 1 requires the view to be an AdViewWrapper, and the tap goes to its parent's
            // video controller as handleClick(false).
            case 1:
                ((AdViewWrapper) ((TouchableViewHolder) view)).parent.videoController.handleClick(false);
                return true;
            default:
                return super.onSingleTapUp(event);
        }
    }
}
