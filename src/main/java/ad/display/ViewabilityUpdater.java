/*
 * Passes a visibility change to the ad view's MRAID controller, viewability tracker and viewable
 * handler.
 */
package ad.display;

public final class ViewabilityUpdater extends TimerHolder {

    public final BaseAdView2 adView;
    public boolean visible = false;

    public ViewabilityUpdater(BaseAdView2 adView) {

        super();
        this.adView = adView;
    }

    public final void updateViewability(boolean visible) {

        adView.getMRAIDController().updateViewable(visible);
        adView.viewabilityTracker.setVisible(visible);
        // The handler gets true only when both the argument and the stored visible flag are true,
        // and that flag starts false.
        adView.viewableHandler.setViewable(visible && this.visible);
    }
}
