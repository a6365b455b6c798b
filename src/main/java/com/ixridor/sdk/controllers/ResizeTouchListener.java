/*
 * Runs a resize animation on each touch event the view receives. It animates the resize
 * container's owner toward the banner view's current rect, but only when both the container and
 * the ad controller are set.
 */
package com.ixridor.sdk.controllers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class ResizeTouchListener implements View.OnTouchListener {

    public final ResizeController resizeController;

    public ResizeTouchListener(ResizeController controller) {
        resizeController = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (resizeController.resizeContainer != null) {
            if (resizeController.adController != null) {
                final Rect visibleRect = resizeController.adController.bannerView.getViewRect();
                resizeController.animateResize(resizeController.resizeContainer.owner, visibleRect);
            }
        }
        // Every event is consumed, even when nothing animates.
        return true;
    }
}
