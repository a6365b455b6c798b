/*
 * Moves an ad view from its place in the layout into the activity's content frame and back, in the
 * direction the swapped flag picks. Going fullscreen records the view's index and layout params,
 * puts an empty placeholder of the same size in that slot, and adds the view to the content frame
 * so it fills it. Going back removes the view from the frame and restores it, with the saved index
 * and params, to the parent holding the placeholder.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class FullscreenSwapper {

    public final transient RelativeLayout placeholder;
    public final transient ViewSupplier owner;

    public ViewGroup.LayoutParams originalParams;
    public transient FrameLayout contentRoot;
    public boolean swapped = false;
    /**
     * -1 when not swapped; otherwise the slot the view held in its parent.
     */
    public int originalIndex = -1;

    public FullscreenSwapper(Context context, ViewSupplier supplier) {
        placeholder = new RelativeLayout(context);
        owner = supplier;
    }

    public final void toggleFullscreen() {
        if (owner == null) {
            return;
        }
        if (!swapped) {
            // Assumes the content view is a FrameLayout; when none is found the view stays put and
            // swapped stays false.
            contentRoot = (FrameLayout) owner.getView().getRootView().findViewById(android.R.id.content);
            if (contentRoot != null) {
                ViewGroup parent = (ViewGroup) owner.getView().getParent();
                if (parent != null) {
                    final int childCount = parent.getChildCount();
                    int count;
                    // position of the ad view among its siblings
                    for (count = 0; count < childCount && parent.getChildAt(count) != owner.getView(); count++) {
                    }
                    // If the view isn't among the children, count ends at childCount and the
                    // placeholder is appended last.
                    swapped = true;
                    originalIndex = count;
                    originalParams = owner.getView().getLayoutParams();
                    // A placeholder of the view's current size keeps the gap, so a 320x50 view
                    // leaves a 320x50 space and its siblings don't shift.
                    if (parent instanceof RelativeLayout) {
                        parent.addView(placeholder, count,
                                new RelativeLayout.LayoutParams(
                                        owner.getView().getWidth(), owner.getView().getHeight()));

                    } else {
                        parent.addView(placeholder, count,
                                new FrameLayout.LayoutParams(
                                        owner.getView().getWidth(), owner.getView().getHeight()));
                    }
                    parent.removeView(owner.getView());
                    final FrameLayout.LayoutParams container =
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    final int bottomMargin = (int) 0.0F;
                    container.setMargins(0, 0, 0, bottomMargin);
                    final View view = owner.getView();
                    view.setLayoutParams(container);
                    contentRoot.addView(view);
                    swapped = true;
                }
            } else {
                swapped = false;
            }
        } else {
            boolean changed = false;
            if (contentRoot != null) {
                changed = true;
                contentRoot.removeView(owner.getView());
                owner.getView().requestLayout();
                final ViewGroup parent = (ViewGroup) placeholder.getParent();
                // Inserting at originalIndex pushes the placeholder down one slot, so removing it
                // next leaves the view where it was.
                parent.addView(owner.getView(), originalIndex, originalParams);
                parent.removeView(placeholder);
                parent.invalidate();
                originalIndex = -1;
            }
            if (changed) {
                swapped = false;
            }
        }
    }
}
