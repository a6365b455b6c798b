/*
 * Measures where an inline banner sits on screen and how much of it lies within a set of tracked
 * rectangles, and passes the results to banner views. A scroll on any registered view's tree posts
 * a ScrollParentCollector 200 ms later. updateVisibility then reads the ad's screen location and
 * sends the offset-adjusted position to the position target. It decides visibility by containment
 * in every rectangle and, while listening, sends percent and visibility to the visibility target.
 * Scroll registration needs attached set first.
 */
package com.ixridor.sdk.controllers;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import app.ads2.BannerEventListener;
import app.ads2.InlineBannerView;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.network.entities.Dimen;
import device.DeviceUtils;

import java.util.ArrayList;

/**
 * ViewTreeObserver.OnScrollChangedListener with calculation of visible view percentage
 */
public final class VisibilityTracker implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * One rectangle per tracked parent; empty means 0% and not visible.
     */
    public final ArrayList<ViewCoords> viewCoords;
    /**
     * Subtracted from the screen location to give lastPosition; at zero the two are equal.
     */
    public Dimen offset = new Dimen(0, 0);
    public ArrayList<View> views;
    /**
     * While null, every updateVisibility call schedules a ScrollParentCollector in mode 1.
     */
    public ViewParent scrollParent;
    public Point lastPosition;
    /**
     * Kept so a pending post can be cancelled before a new one is made.
     */
    public ScrollParentCollector delayedVisibilityTask;
    public Runnable delayedScrollTask;
    /**
     * Declared as ContentMarker but cast to InlineBannerView at every use, so it must hold one.
     */
    public ContentMarker adView;
    public BannerEventListener visibilityTarget;
    public BannerEventListener positionTarget;
    public boolean attached = false;
    public boolean visible = false;
    /**
     * Gates whether updateVisibility sends its results to visibilityTarget.
     */
    public boolean listening = false;

    public VisibilityTracker(InlineBannerView adView) {
        this.adView = adView;
        viewCoords = new ArrayList<>();
        views = new ArrayList<>();
    }

    /**
     * Does nothing until attached is true; listening turns on only when views isn't null.
     */
    public final void startListening() {
        if (!attached) {
            return;
        }
        if (views != null) {
            for (View view : views) {
                view.getViewTreeObserver().addOnScrollChangedListener(this);
            }
            listening = true;
        }
    }

    public final void stopListening() {
        if (views != null) {
            for (View view : views) {
                view.getViewTreeObserver().removeOnScrollChangedListener(this);
            }
            listening = false;
        }
    }

    public final float getVisiblePercent() {
        if (adView == null) {
            return 0;
        }
        if (((InlineBannerView) adView).getView() == null || !((InlineBannerView) adView).getView().isShown()) {
            return 0;
        }
        if (viewCoords.size() == 0) {
            return 0;
        }
        final ViewCoords coordinates = ViewCoords.of(((InlineBannerView) adView).getResizedView() != null ? ((InlineBannerView) adView).getResizedView() : ((InlineBannerView) adView).getView());
        // Starts at 100 and drops to the smallest overlap over all rectangles. For example, a
        // 100x100 ad at (0,0) against a rectangle at (0,50) sized 100x200 overlaps by 100x50, so
        // 5000 / 10000 * 100 gives 50.
        float percent = 100;
        for (ViewCoords coords : viewCoords) {
            final int intersXTop = Math.max(coordinates.x, coords.x);
            final int intersYTop = Math.max(coordinates.y, coords.y);
            final int intersXBottom = Math.min(coordinates.x + coordinates.width, coords.x + coords.width);
            final int intersYBottom = Math.min(coordinates.y + coordinates.height, coords.y + coords.height);
            final int intersW = Math.max(0, intersXBottom - intersXTop);
            final int intersH = Math.max(0, intersYBottom - intersYTop);
            final int intersArea = intersW * intersH;
            final float coordsArea = coordinates.width * coordinates.height;

            // Dividing the int area by a float area gives a float. For a zero-sized ad the result
            // is NaN, which fails every comparison and leaves percent as it was.
            final float calc = intersArea / coordsArea * 100;
            if (calc < percent) {
                if (calc < 0) {
                    percent = 0;
                } else {
                    percent = calc;
                }
            }
        }
        return percent;
    }

    public final void updateVisibility() {
        if (adView == null) {
            return;
        }
        if (scrollParent == null) {
            if (delayedVisibilityTask == null) {
                // Only one collector is made; a pending post is removed before reposting, so at
                // most one stays queued.
                delayedVisibilityTask = new ScrollParentCollector(this, 1);
            } else {
                ((InlineBannerView) adView).getView().removeCallbacks(delayedVisibilityTask);
            }
            ((InlineBannerView) adView).getView().postDelayed(delayedVisibilityTask, 100);
        }

        final View adContent = ((InlineBannerView) adView).getView();
        Point newAbsolutePosition;
        try {
            final int[] location = new int[2];
            adContent.getLocationOnScreen(location);
            newAbsolutePosition = new Point(location[0], location[1]);
        } catch (Exception e) {
            DeviceUtils.logError(e.getMessage(), e);
            newAbsolutePosition = null;
        }
        if (newAbsolutePosition != null && adView != null) {
            lastPosition = new Point(newAbsolutePosition.x - offset.width,
                    newAbsolutePosition.y - offset.height);
            // Position is sent only with a position target, at least one tracked view, and a
            // banner that isn't destroyed.
            if (positionTarget != null && views.size() > 0) {
                final InlineBannerView bannerView = positionTarget.bannerView;
                if (!bannerView.destroyed && bannerView.displayController.getShown() != null) {
                    bannerView.displayController.getShown().setCurrentPositionWithUpdate(lastPosition);
                }
            }
        }

        // the ad counts as visible when it lies inside every tracked parent, allowing half its size to overflow
        boolean insideParents = false;
        if (adView != null && ((InlineBannerView) adView).getView() != null
                && ((InlineBannerView) adView).getView().isShown() && viewCoords.size() != 0) {
            final ViewCoords coordinates = ViewCoords.of(((InlineBannerView) adView).getResizedView() == null
                    ? ((InlineBannerView) adView).getView() : ((InlineBannerView) adView).getResizedView());
            insideParents = true;
            for (ViewCoords coords : viewCoords) {
                final double halfWidth = coordinates.width * 0.5;
                final double halfHeight = coordinates.height * 0.5;
                // The ad may overflow each rectangle by half its own size. A 100x50 ad may start
                // at y = -25 against a rectangle at y = 0, but at -30 it counts as not visible.
                if (coordinates.x < coords.x - halfWidth
                        || coordinates.y < coords.y - halfHeight
                        || coordinates.x + coordinates.width > halfWidth + (coords.width + coords.x)
                        || coordinates.y + coordinates.height > halfHeight + (coords.y + coords.height)) {
                    insideParents = false;
                    break;
                }
            }
        }
        visible = insideParents;
        final float percent = getVisiblePercent();
        if (listening && visibilityTarget != null) {
            final boolean visibility = visible;
            final InlineBannerView bannerView = visibilityTarget.bannerView;
            if (!bannerView.destroyed) {
                // update runs after each field is set, so the controller first sees the new ratio
                // together with the old focus value.
                bannerView.visibilityStateController.visibilityRatio = percent;
                bannerView.visibilityStateController.update();
                bannerView.visibilityStateController.windowFocused = visibility;
                bannerView.visibilityStateController.update();
            }
        }
    }

    public final void scheduleUpdate() {
        // Once a task is stored, later calls return at once. The task is stored before the view
        // check, so with no ad view it is kept but never posted.
        if (delayedScrollTask != null) {
            return;
        }
        delayedScrollTask = new ScrollParentCollector(this, 0);
        if (adView == null) {
            return;
        }
        if (((InlineBannerView) adView).getView() != null) {
            ((InlineBannerView) adView).getView().postDelayed(delayedScrollTask, 200L);
        }
    }

    @Override
    public final void onScrollChanged() {
        scheduleUpdate();
    }
}
