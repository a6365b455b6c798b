package ad.display;

import android.view.View;

/**
 * Adds the child to the banner view (mode 0) or removes it when present (any other mode).
 */
public final class AddOrRemoveRunnable implements Runnable
{
    public final View child;
    public final BannerAdView parent;
    public final int mode;


    public AddOrRemoveRunnable(BannerAdView parent, View child,
        int mode)
    {
        this.mode = mode;
        this.parent = parent;
        this.child = child;
    }


    @Override
    public final void run()
    {
        // Mode 0 adds without checking, so the child must not already have a parent.
        switch (mode)
        {
            case 0:
                parent.addView(child);
                break;

            default:

                // indexOfChild returns -1 for a view that is not a child here, so removing such a
                // view is a no-op.
                if (parent.indexOfChild(child) > -1)
                {
                    parent.removeView(child);
                }
                break;
        }
    }

}
