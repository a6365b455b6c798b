/*
 * Runs on the first global layout. It reports through the callback whether the view sits at a
 * positive screen offset, then unregisters itself and removes the view from parent, so it fires
 * once. Any exception reports true instead.
 */
package app.adform;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final VisibilityCallback callback;
    public final ViewGroup parent;

    public VisibilityLayoutListener(View view, VisibilityCallback callback, ViewGroup viewGroup) {
        this.view = view;
        this.callback = callback;
        parent = viewGroup;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            boolean onScreen = false;
            // Either coordinate above 0 counts. (0, 120) gives true, while (0, 0) or a negative
            // pair gives false.
            for (int i : location) {
                if (i > 0) {
                    onScreen = true;
                }
            }
            if (callback != null) {
                callback.onVisibilityChanged(onScreen);
            }
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            parent.removeView(view);
        } catch (Exception e) {
            if (callback != null) {
                callback.onVisibilityChanged(true);
                return;
            }
        }
    }
}
