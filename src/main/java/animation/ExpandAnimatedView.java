/*
 * Ad animator that, on each animated add, posts an AdSdkTask for the new view and then runs the
 * base add.
 */
package animation;

import android.content.Context;
import android.support.v4.media.AdSdkTask;
import android.view.View;
import android.view.ViewGroup;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

public final class ExpandAnimatedView extends AnimatedAdBase {
    public ExpandAnimatedView(Context context, AdformEnum.AnimationType animationType, Dimen closeDimen, TransitionListener listener) {
        super(context, animationType, closeDimen, listener);
        // Also keeps the listener in the base field that the transition callbacks read.
        this.transitionListener = listener;
    }

    @Override // animation.AnimatedViewAnimator
    public final void addViewAnimated(View view, ViewGroup.MarginLayoutParams params) {
        // Posted work runs on a later message-loop turn, after the synchronous base add below has
        // finished.
        post(new AdSdkTask(5, this, view));
        super.addViewAnimated(view, params);
    }
}
