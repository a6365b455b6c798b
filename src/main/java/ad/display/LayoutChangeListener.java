/*
 * On every global layout pass, refreshes the ad view's layout at once. It then posts a follow-up
 * action to the view's queue, so that action runs after the current pass.
 */
package ad.display;

import android.view.ViewTreeObserver;

import ad.view.ActionRunnable;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseAdView2 adView;

    public LayoutChangeListener(BaseAdView2 adView) {

        super();
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {

        BaseAdView2.refreshLayout(adView);
        final Runnable action = new ActionRunnable(this, 15);
        adView.post(action);
    }
}
