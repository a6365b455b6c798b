/*
 * Fading animator that also owns a full-screen, opaque black overlay view. showOverlay fades the
 * overlay in to 0.44 alpha and sets shown. advance fades the current child out with swapAnimation,
 * whose end clears every child, and then resets shown. isShown reports that flag rather than the
 * child count.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.ixridor.sdk.network.entities.AdformEnum;

public final class FadeAnimatedView extends AnimatedViewAnimator {
    public boolean shown = false;
    public final View overlay;
    public final FrameLayout.LayoutParams overlayParams;

    public FadeAnimatedView(Context context) {
        super(context, AdformEnum.AnimationType.FADE);
        // Unlike the base default, the first child added is animated too.
        setAnimateFirstView(true);
        this.overlay = new View(context);
        // Opaque black, filling the parent in both directions.
        this.overlay.setBackgroundColor(-16777216);
        this.overlay.setVisibility(View.VISIBLE);
        this.overlayParams = new FrameLayout.LayoutParams(-1, -1);
    }

    @Override // animation.AnimatedViewAnimator
    public final void onOutgoingFinished(View oldView) {
        removeAllViews();
    }

    @Override // animation.AnimatedViewAnimator
    public final void onIncomingFinished(View newView) {
        removeOtherChildren(newView);
    }

    @Override // animation.AnimatedViewAnimator
    public final void advance() {
        super.advance();
        this.shown = false;
    }

    @Override // animation.AnimatedViewAnimator
    public final void animateSwap() {
        // Resets the overlay to full alpha before the swap fade starts.
        this.overlay.setAlpha(1.0f);
        super.animateSwap();
    }

    @Override // animation.AnimatedViewAnimator
    public final void initAnimations() {
        // Waits 500 ms, then fades from 0 to 0.44 over 500 ms; fill before and after hold the
        // start alpha during the wait and the end alpha afterwards.
        this.inAnimation = new AlphaAnimation(0.0f, 0.44f);
        this.inAnimation.setDuration(500L);
        this.inAnimation.setStartOffset(500L);
        this.inAnimation.setFillBefore(true);
        this.inAnimation.setFillAfter(true);
        this.inAnimation.setAnimationListener(this.inListener);
        // Same timing but with no listener, so only the incoming side reports its end.
        this.outAnimation = new AlphaAnimation(0.0f, 0.44f);
        this.outAnimation.setStartOffset(500L);
        this.outAnimation.setFillBefore(true);
        this.outAnimation.setFillAfter(true);
        this.outAnimation.setDuration(500L);
        this.swapAnimation = new AlphaAnimation(0.44f, 0.0f);
        this.swapAnimation.setDuration(500L);
        // The outgoing listener makes the end of this fade call onOutgoingFinished, which removes
        // all children.
        this.swapAnimation.setAnimationListener(this.outListener);
        new AlphaAnimation(0.44f, 0.0f).setDuration(500L);
    }

    @Override // animation.AnimatedViewAnimator
    public final void addAnimatedView(View view, ViewGroup.LayoutParams layoutParams, boolean animate) {
        throw null;
    }

    @Override // animation.AnimatedViewAnimator
    public final void addViewImmediately(View view, ViewGroup.MarginLayoutParams layoutParams) {
        // Matches the alpha the fade-in would have ended on.
        this.overlay.setAlpha(0.44f);
        super.addViewImmediately(view, layoutParams);
    }

    @Override // animation.AnimatedViewAnimator, android.view.View
    public final boolean isShown() {
        return this.shown;
    }

    public final void showOverlay() {
        FrameLayout.LayoutParams overlayParams = this.overlayParams;
        // Bypasses the parent check in addAnimatedView, so the overlay must not already be
        // attached, or addView throws.
        addViewAnimated(this.overlay, overlayParams);
        this.shown = true;
    }
}
