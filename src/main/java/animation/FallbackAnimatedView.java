/*
 * Ad animator that reads its shown child as an AdContentView and does its outgoing cleanup through
 * AdUtils.removeAdViews.
 */
package animation;

import android.view.View;

import ad.view.AdContentView;

import app.adform.AdUtils;

public final class FallbackAnimatedView extends AnimatedAdBase {
    @Override
    public AdContentView getShown() {
        // Throws ClassCastException if the first child is another view type.
        return (AdContentView) super.getShown();
    }

    @Override // animation.AnimatedViewAnimator
    public final void onOutgoingFinished(View v) {
        AdUtils.removeAdViews(this);
    }

    protected FallbackAnimatedView() {
        super(null, null, null, null);
    }
}
