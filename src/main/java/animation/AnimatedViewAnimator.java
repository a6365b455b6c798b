/*
 * Base for a ViewAnimator that swaps ad views in and out. New children are inserted at index 0,
 * and are either shown with inAnimation and outAnimation or added at once when animation is off.
 * advance takes the current view away with swapAnimation, or directly. Two ViewAnimationListener
 * objects set the animating flag. When an animation ends they report to the optional
 * TransitionListener and call the subclass hooks onIncomingFinished or onOutgoingFinished, which
 * clear out children.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewAnimator;

import com.ixridor.sdk.network.entities.AdformEnum;

public abstract class AnimatedViewAnimator extends ViewAnimator {
    /**
     * Written only by ViewAnimationListener: true from an animation's start until its end.
     */
    public boolean animating = false;
    public AdformEnum.AnimationType animationType = AdformEnum.AnimationType.SLIDE;
    public Animation inAnimation;
    public final ViewAnimationListener inListener;
    public Animation outAnimation;
    public final ViewAnimationListener outListener;
    /**
     * The view that was displayed before the latest add; passed to onTransitionStart and cleared
     * once the outgoing side finishes.
     */
    public View previousView;
    public Animation swapAnimation;
    public TransitionListener transitionListener;

    public abstract void initAnimations();

    public abstract void onIncomingFinished(View newView);

    public abstract void onOutgoingFinished(View oldView);

    public AnimatedViewAnimator(Context context, AdformEnum.AnimationType animationType) {
        super(context);
        // Kind 0 handles the incoming animation and kind 1 the outgoing one; both are built before
        // initAnimations runs so it can attach them.
        this.inListener = new ViewAnimationListener(this, 0);
        this.outListener = new ViewAnimationListener(this, 1);
        // A null type keeps the SLIDE default.
        if (animationType != null) {
            this.animationType = animationType;
        }
        setAnimateFirstView(false);
        // Runs inside each subclass's super constructor call, before that subclass's own field
        // initializers, so implementations may rely only on fields set here.
        initAnimations();
    }

    public void advance() {
        boolean animate = true;
        if (this.animationType == AdformEnum.AnimationType.NO_ANIMATION) {
            animate = false;
        }
        // With no children there is nothing to remove, whatever the animation type.
        if (getChildCount() == 0) {
            return;
        }
        if (animate) {
            animateSwap();
            return;
        }
        // Without animation, this does at once what the outgoing listener does when an animation
        // ends: notify, run the hook, forget previousView.
        if (this.transitionListener != null) {
            this.transitionListener.onViewRemoved(getCurrentView());
        }
        onOutgoingFinished(getCurrentView());
        this.previousView = null;
    }

    public void animateSwap() {
        setInAnimation(this.swapAnimation);
        setOutAnimation(this.swapAnimation);
        showNext();
    }

    public void addAnimatedView(View view, ViewGroup.LayoutParams layoutParams, boolean animate) {
        if (this.animationType == AdformEnum.AnimationType.NO_ANIMATION) {
            animate = false;
        }
        // A null view or null params are ignored. Params must be MarginLayoutParams, or the cast
        // below throws ClassCastException.
        if (view != null && layoutParams != null) {
            // A view that already has a parent is refused, and only the listener hears of it.
            if (view.getParent() != null) {
                TransitionListener transitionListener = this.transitionListener;
                if (transitionListener != null) {
                    transitionListener.onAlreadyAttached();
                    return;
                }
                return;
            } else if (animate) {
                addViewAnimated(view, (ViewGroup.MarginLayoutParams) layoutParams);
            } else {
                addViewImmediately(view, (ViewGroup.MarginLayoutParams) layoutParams);
            }
        }
    }

    public AdformEnum.AnimationType getAnimationType() {
        return this.animationType;
    }

    public View getShown() {
        // Index 0 holds the most recently inserted child, since both add paths insert there.
        if (getChildCount() != 0) {
            return getChildAt(0);
        }
        return null;
    }

    public void addViewAnimated(View view, ViewGroup.MarginLayoutParams layoutParams) {
        this.previousView = getCurrentView();
        if (this.transitionListener != null) {
            this.transitionListener.onViewReplaced(view, this.previousView);
        }
        addView(view, 0, layoutParams);
        setInAnimation(this.inAnimation);
        setOutAnimation(this.outAnimation);
        showNext();
    }

    public void addViewImmediately(View view, ViewGroup.MarginLayoutParams layoutParams) {
        this.previousView = getCurrentView();
        if (this.transitionListener != null) {
            this.transitionListener.onViewReplaced(view, this.previousView);
        }
        // Animations are cleared before addView so the switch is not animated; the finish hook and
        // onViewAdded then run synchronously.
        setInAnimation(null);
        setOutAnimation(null);
        addView(view, 0, layoutParams);
        onIncomingFinished(view);
        TransitionListener transitionListener = this.transitionListener;
        if (transitionListener != null) {
            transitionListener.onViewAdded(view);
        }
    }

    @Override
    public boolean isShown() {
        // Counts children, not visibility, so it is true even while the container itself is
        // hidden.
        return getChildCount() > 0;
    }

    public void setAnimationType(AdformEnum.AnimationType animationType) {
        this.animationType = animationType;
        initAnimations();
    }

    public final void removeOtherChildren(View showingView) {
        int childCount = getChildCount();
        // Walks backward so that removing a child does not shift the indices still to be visited.
        for (int i = childCount - 1; i >= 0; i--) {
            if (getChildAt(i) != null && getChildAt(i) != showingView) {
                removeViewAt(i);
            }
        }
    }
}
