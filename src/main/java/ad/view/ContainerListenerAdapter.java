/*
 * Relays wrapper and ad events from an InterstitialContainer to that container's loader listener,
 * cast to AdCallbacks, and to its ad view. A pause is reported on onPause, on
 * onVisibilityChanged(true) and on onViewRemoved, while onViewReplaced shows the owner and reports
 * the load. Several callbacks have empty bodies.
 */
package ad.view;

import android.view.View;

import ad.view.AdCallbacks;

import animation.TransitionListener;

import listeners.AdListener;

public final class ContainerListenerAdapter implements TransitionListener, AdEventListener {
    public final InterstitialContainer owner;

    public ContainerListenerAdapter(InterstitialContainer owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onAdAttached(AdContentView adView) {
    }

    @Override
    public final void onPause() {
        // A null listener means nothing is reported; a listener that is set must be an AdCallbacks
        // or the cast fails.
        AdListener loaderListener = this.owner.loaderListener;
        if (loaderListener != null) {
            ((AdCallbacks) loaderListener).onPause(null);
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onTransitionStart(View view, View view2) {
        AdListener loaderListener = this.owner.loaderListener;
        if (loaderListener != null) {
            ((AdCallbacks) loaderListener).onTransitionStart();
        }
        // The ad view is notified whether or not a listener is set.
        this.owner.adView.onTransitionStart();
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            AdListener loaderListener = this.owner.loaderListener;
            if (loaderListener != null) {
                ((AdCallbacks) loaderListener).onPause(null);
            }
        }
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onViewAdded(View v) {
        this.owner.adView.onViewAdded();
    }

    @Override
    public final void onViewReplaced(View view, View view2) {
        // 0 is View.VISIBLE, and the owner is shown before the load is reported.
        this.owner.setVisibility(0);
        AdListener loaderListener = this.owner.loaderListener;
        if (loaderListener != null) {
            ((AdCallbacks) loaderListener).onLoaded();
        }
        this.owner.adView.onViewReplaced();
    }

    @Override
    public final void onViewRemoved(View v) {
        AdListener loaderListener = this.owner.loaderListener;
        if (loaderListener != null) {
            ((AdCallbacks) loaderListener).onPause(null);
        }
    }

    @Override
    public final void onAlreadyAttached() {
    }

    @Override
    public final void onPrepared() {
    }
}
