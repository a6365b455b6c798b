/*
 * Layout that grows at least to the height of the taller of its owner's top and bottom bars. After
 * measuring, it tells the owner whether to be compact, based on the progress bar's height.
 */
package ad.display;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class ControlBarLayout extends LinearLayout {

    public final ScrollContext owner;

    public ControlBarLayout(ScrollContext owner, Context context) {

        super(context);
        this.owner = owner;
    }

    @Override
    public final void onMeasure(int w, int h) {

        // Each bar is measured with a zero-size UNSPECIFIED spec, so each reports its natural
        // height.
        owner.topBar.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0));
        owner.bottomBar.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0));

        int min = Math.max(owner.topBar.getMeasuredHeight(),
                owner.bottomBar.getMeasuredHeight());
        // Uses the height from the previous measure pass. With bars of 40 and 56 and a previous
        // height of 0, left is -56, so the height spec becomes exactly 56.
        final int left = getMeasuredHeight() - min;

        if (left < 0) {
            h = View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(w, h);

        min = owner.progressBar.getMeasuredHeight();
        // Compact is on when the progress bar's last measured height is at least the owner's
        // threshold.
        ScrollContext.setCompact(owner, min >= owner.threshold);
    }
}
