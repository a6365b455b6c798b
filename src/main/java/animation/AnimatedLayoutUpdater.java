/*
 * Animates a view's layout size. As a ValueAnimator listener it maps each frame's fraction onto
 * width and height ranges taken from two AtomSampleSizes, then asks the weakly held view for a new
 * layout.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.action.BaseCache;

import java.lang.ref.WeakReference;

public final class AnimatedLayoutUpdater extends BaseCache implements ValueAnimator.AnimatorUpdateListener {
    public AtomSampleSizes newDimen;
    public AtomSampleSizes oldDimen;
    /**
     * Obtained once in the constructor and changed in place on every frame, so the view's own
     * params object is what changes.
     */
    public final ViewGroup.LayoutParams layoutParams;

    public AnimatedLayoutUpdater(View target) {
        super(target);
        this.layoutParams = target.getLayoutParams();
        if (this.layoutParams == null) {
            throw new IllegalStateException("View does not have layout params yet.");
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnim) {
        if (hasLiveReference()) {
            float val = valueAnim.getAnimatedFraction();
            AtomSampleSizes atomSampleSizes = this.newDimen;
            if (atomSampleSizes != null) {
                float start = atomSampleSizes.isLeaf;
                float end = atomSampleSizes.sampleCount;
                // Linear interpolation from isLeaf to sampleCount: with 100 and 300 at fraction
                // 0.25, 300 - 0.75 * 200 = 150.
                this.layoutParams.width = (int) (end - (1.0f - val) * (end - start));
            }
            AtomSampleSizes atomSampleSizes2 = this.oldDimen;
            if (atomSampleSizes2 != null) {
                float start = atomSampleSizes2.isLeaf;
                float end = atomSampleSizes2.sampleCount;
                // oldDimen drives height the same way; a null range leaves that side untouched.
                this.layoutParams.height = (int) (end - (1.0f - val) * (end - start));
            }
            ((View) ((WeakReference) this.store).get()).requestLayout();
        }
    }
}
