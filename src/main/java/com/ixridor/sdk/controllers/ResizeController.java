/*
 * Moves ad content out of its banner into the root view at a resized rectangle, and back again.
 * showResizedAd re-parents the content over the banner's spot, animates it to the target
 * rectangle, tags it, and installs touch and close handling. animateResize animates the margins
 * toward a given location, and restoreAd returns the content to its default layout and clears that
 * state. The closed flag blocks animateResize, and restoreAd resets it.
 */
package com.ixridor.sdk.controllers;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adview.MediaObject;
import adview.ResizeParams;
import animation.MarginAnimation;
import animation.MarginAnimationHolder;
import animation.ResizeAnimation;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ResizeProperties;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import app.adform.AdUtils;
import lambdas.DispatchingListener;
import app.ads2.BannerEventListener;

import java.io.Serializable;

public class ResizeController implements Serializable {
    public boolean resized = false;
    public boolean closed = false;
    public ResizeProperties resizeProperties;
    public transient BannerEventListener adController;
    public transient ResizeParams resizeContainer;

    public ResizeController(BannerEventListener controller) {
        this.adController = controller;
    }

    /**
     * Converts pixel sizes to dp by dividing by density and flooring; for example, 881 px at
     * density 2.75 gives 320.
     */
    public static void setWebViewSize(MediaObject mediaObject, int width, int height) {
        float screenDensity = mediaObject.getContext().getResources().getDisplayMetrics().density;
        int correctedWidth = (int) Math.floor(width / screenDensity);
        int correctedHeight = (int) Math.floor(height / screenDensity);
        mediaObject.getWebView().setSize(correctedWidth, correctedHeight);
    }

    public final void animateResize(MediaObject mediaObject, Rect finalLocation) {
        if (closed) {
            return;
        }
        // The web view first gets the banner's size. The animation then moves only the margins
        // toward the location's left and top over 500 ms; no width or height is set on it.
        setWebViewSize(mediaObject, adController.banner.getWidth(), adController.banner.getHeight());
        // Removes the touch listener that showResizedAd installs.
        adController.getRootView().setOnTouchListener(null);
        int finalLeft = finalLocation.left;
        int finalTop = finalLocation.top;
        AnimationEndListener endListener = new AnimationEndListener(ResizeController.this, mediaObject);
        ResizeAnimation animation = new ResizeAnimation(mediaObject);
        if (animation.supportsMargins()) {
            MarginAnimationHolder marginAnimator = animation.marginAnimator;
            marginAnimator.leftAnimation = new MarginAnimation(marginAnimator.layoutParams.leftMargin, finalLeft, 0, marginAnimator);
        }
        if (animation.supportsMargins()) {
            MarginAnimationHolder marginAnimator = animation.marginAnimator;
            marginAnimator.topAnimation = new MarginAnimation(marginAnimator.layoutParams.topMargin, finalTop, 0, marginAnimator);
        }
        animation.setDelay(0L);
        animation.setDuration(500L);
        animation.listeners.add(endListener);
        animation.start();
    }

    public final void restoreAd(MediaObject restoredContent, BannerEventListener controller) {
        // Resets the fields set during resizing. closed goes back to false, so a later
        // animateResize runs again.
        resizeProperties = null;
        closed = false;
        if (restoredContent.contentView != null && restoredContent.contentView.getLayoutParams() != null) {
            restoredContent.contentView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            restoredContent.contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        restoredContent.setForcedState(AdformEnum.State.DEFAULT);
        restoredContent.applyProperties(6);
        restoredContent.setLoaderListener(controller);
        // Clearing the tag makes the next showResizedAd detach and re-add the content even without
        // force.
        restoredContent.setTag(null);
        restoredContent.hideCloseButton();
        adController.getRootView().setOnTouchListener(null);
        resizeContainer = null;
    }

    public final void showResizedAd(MediaObject content, Rect finalRect, ResizeProperties resizeProperties, boolean animate, boolean force) {
        // A null argument only logs and returns, leaving any earlier resize state untouched.
        if (content == null || finalRect == null || resizeProperties == null) {
            AdUtils.logError("show resized ad unexpected error");
            return;
        }
        resizeContainer = new ResizeParams(content);
        // The banner's view rect, in pixels, places the content on first placement and is later
        // handed to the close listener.
        Rect layoutParams = adController.banner.getViewRect();

        // Content already tagged as resized stays where it is unless force is set. Otherwise it
        // moves into the root view at the banner's size and position, so the animation starts from
        // the banner's spot.
        if (force || content.getTag() == null ||
                !content.getTag().equals("resized_container")) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(adController.banner.getWidth(),
                    adController.banner.getHeight());
            frameParams.gravity = Gravity.TOP;
            frameParams.leftMargin = layoutParams.left;
            frameParams.topMargin = layoutParams.top;
            ((ViewGroup) adController.getRootView()).addView(content, frameParams);
        }

        int finalWidth = finalRect.width();
        int finalHeight = finalRect.height();
        int finalLeft = finalRect.left;
        int finalTop = finalRect.top;
        if (content.contentView != null && content.contentView.getLayoutParams() != null) {
            content.contentView.getLayoutParams().width = finalWidth;
            content.contentView.getLayoutParams().height = finalHeight;
        }
        // Animates only when the current layout size differs from the target, so a position-only
        // change starts no animation. When animate is false the duration is 0 instead of 500 ms.
        if (content.getLayoutParams().height != finalHeight || content.getLayoutParams().width != finalWidth) {
            ResizeAnimation animation = new ResizeAnimation(content);
            animation.setWidth(finalWidth);
            animation.setHeight(finalHeight);
            if (animation.supportsMargins()) {
                MarginAnimationHolder marginAnimator = animation.marginAnimator;
                marginAnimator.leftAnimation = new MarginAnimation(marginAnimator.layoutParams.leftMargin, finalLeft, 0, marginAnimator);
            }
            if (animation.supportsMargins()) {
                MarginAnimationHolder marginAnimator = animation.marginAnimator;
                marginAnimator.topAnimation = new MarginAnimation(marginAnimator.layoutParams.topMargin, finalTop, 0, marginAnimator);
            }
            animation.setDelay(0L);
            animation.setDuration(animate ? 500L : 0L);
            animation.listeners.add(null);
            animation.start();
        }
        content.setSize(new Dimen(finalRect.width(), finalRect.height()));
        content.applyProperties(7);
        // The position reported to the content leaves out a visible status bar; for example, top
        // 300 with a 60 px status bar gives 240.
        content.setCurrentPosition(new Point(finalRect.left, !adController.banner.statusBarVisible ? finalRect.top :
                finalRect.top - adController.banner.statusBarHeight));
        content.applyProperties(0);
        content.setForcedState(AdformEnum.State.RESIZED);
        content.applyProperties(6);
        // The tag marks the content as already re-parented for the next call.
        content.setTag("resized_container");
        setWebViewSize(content, finalRect.width(), finalRect.height());
        adController.getRootView().setOnTouchListener(new ResizeTouchListener(this));
        content.showCloseButton(resizeProperties.closePosition, true);
        // The close listener receives the banner rect that was read before re-parenting.
        content.setCloseListener(new DispatchingListener(17, this, layoutParams));
    }
}
