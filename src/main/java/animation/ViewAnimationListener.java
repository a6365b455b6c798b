/*
 * Animation listener bound to one AnimatedViewAnimator: kind 0 serves the incoming animation and
 * any other kind the outgoing one. Each start sets animating. Each end notifies the
 * TransitionListener, runs the matching finish hook and clears animating.
 */
package animation;

import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final AnimatedViewAnimator outer;

    public ViewAnimationListener(AnimatedViewAnimator animatedViewAnimator, int kind) {
        this.kind = kind;
        this.outer = animatedViewAnimator;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation ignore) {
        switch (this.kind) {
            case 0:
                TransitionListener transitionListener = this.outer.transitionListener;
                if (transitionListener != null) {
                    // The listener hears of the new view before onIncomingFinished removes the
                    // other children.
                    transitionListener.onViewAdded(this.outer.getCurrentView());
                }
                this.outer.onIncomingFinished(this.outer.getCurrentView());
                this.outer.animating = false;
                return;
            default:
                TransitionListener transitionListener2 = this.outer.transitionListener;
                if (transitionListener2 != null) {
                    transitionListener2.onViewRemoved(this.outer.getCurrentView());
                }
                // The removal is reported before the hook runs, while the view is still attached.
                this.outer.onOutgoingFinished(this.outer.getCurrentView());
                // Cleared here so a later onTransitionStart does not pass an outgoing view that
                // has already gone.
                this.outer.previousView = null;
                this.outer.animating = false;
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation ignore) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation ignore) {
        switch (this.kind) {
            case 0:
                this.outer.animating = true;
                return;
            default:
                TransitionListener transitionListener = this.outer.transitionListener;
                if (transitionListener != null) {
                    // previousView is whatever addViewAnimated or addViewImmediately last
                    // recorded, or null once an outgoing finish has cleared it.
                    transitionListener.onTransitionStart(this.outer.getCurrentView(), this.outer.previousView);
                }
                this.outer.animating = true;
                return;
        }
    }
}
