/*
 * Runnable that performs one of three actions on an untyped target chosen by the action code: 0
 * reports a volume change for an AdSessionWrapper, 1 moves a BaseAdView and closes its MRAID
 * controller, and any other code rotates a LoadingSpinnerView's inner image. The target is cast
 * per action, so it must match the code or run() throws ClassCastException.
 */
package ad.measurement;

import ad.display.BaseAdView;
import ad.display.LoadingSpinnerView;

public final class ViewActionTask implements Runnable {
    public final int action;
    public final float value;

    public final Object target;

    public ViewActionTask(Object target, float value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                try {
                    // Ignored for sessions without media events; a state error from the library is
                    // only printed.
                    if (((AdSessionWrapper) this.target).mediaEvents != null) {
                        ((AdSessionWrapper) this.target).mediaEvents.volumeChange(this.value);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                BaseAdView baseAdView = (BaseAdView) this.target;
                // Zero duration makes the move to y and full opacity immediate, before the MRAID
                // controller is closed.
                baseAdView.animate().y(this.value).alpha(1.0f).setDuration(0).start();
                baseAdView.getMRAIDController().close();
                return;
            default:
                ((LoadingSpinnerView) this.target).innerImage.setRotation(this.value);
                return;
        }
    }
}
