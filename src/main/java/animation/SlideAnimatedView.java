/*
 * Ad animator that, when a view finishes leaving or entering, posts a PostAnimationTask for it and
 * then clears the children that should no longer stay.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.view.ExpandCallbacks;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

public final class SlideAnimatedView extends AnimatedAdBase {
    public SlideAnimatedView(Context context, AdformEnum.AnimationType animationType, Dimen closeDimen, ExpandCallbacks listener) {
        super(context, animationType, closeDimen, listener);
    }

    @Override // animation.AnimatedViewAnimator
    public final void onOutgoingFinished(View oldView) {
        // The posted task runs after removeAllViews, once this call has returned.
        post(new PostAnimationTask(oldView, 1));
        removeAllViews();
    }

    @Override // animation.AnimatedViewAnimator
    public final void onIncomingFinished(View newView) {
        post(new PostAnimationTask(newView, 0));
        // Keeps only the incoming view; every other child is removed at once.
        removeOtherChildren(newView);
    }

    @Override // animation.AnimatedViewAnimator
    public final void addViewAnimated(View view, ViewGroup.MarginLayoutParams params) {
        super.addViewAnimated(view, params);
    }
}
