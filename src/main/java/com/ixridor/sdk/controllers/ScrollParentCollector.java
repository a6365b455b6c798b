/*
 * A Runnable for a VisibilityTracker that does one of two jobs, chosen by its action code. Action
 * 0 recomputes visibility and then clears the tracker's pending scroll task. Any other action
 * records the ad view's parent and walks up its ancestors, collecting each ScrollView and ListView
 * together with its coordinates. It then appends a full-screen rectangle built from the ad view's
 * screen size, marks the tracker attached, and starts listening.
 */
package com.ixridor.sdk.controllers;

import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import ad.view.AdContainerView;
import app.ads2.InlineBannerView;
import com.ixridor.sdk.entities.ViewCoords;

public final class ScrollParentCollector implements Runnable {
    public final int action;
    public final VisibilityTracker owner;

    public ScrollParentCollector(VisibilityTracker owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        VisibilityTracker tracker = this.owner;
        switch (this.action) {
            case 0:
                tracker.updateVisibility();
                // The task reference is cleared only after the update runs, which marks that no
                // delayed update is pending any more.
                tracker.delayedScrollTask = null;
                return;
            default:
                ContentMarker adView = tracker.adView;
                // With no ad view or no parent, nothing is collected, attached keeps its previous
                // value, and listening does not start.
                if (adView != null) {
                    ViewParent parent = ((InlineBannerView) adView).getView().getParent();
                    tracker.scrollParent = parent;
                    if (parent != null) {
                        View view = (View) parent;

                        // Walk up to the decor view and remember every scrollable ancestor.
                        while (view != null && !view.getClass().getName().equals("com.android.internal.policy.impl.PhoneWindow$DecorView") && view.getParent() instanceof View) {
                            view = (View) view.getParent();

                            // views and viewCoords grow together, so index i in one list matches
                            // index i in the other.
                            if (view instanceof ScrollView && view.getViewTreeObserver() != null) {
                                tracker.views.add(view);
                                tracker.viewCoords.add(ViewCoords.a(view));
                            }

                            if (view instanceof ListView) {
                                tracker.views.add(view);
                                tracker.viewCoords.add(ViewCoords.a(view));
                            }
                        }

                        tracker.attached = true;
                        int width = ((AdContainerView) tracker.adView).getScreenSize().width;
                        int height = ((AdContainerView) tracker.adView).getScreenSize().height;
                        // The screen rectangle is added last with no matching view, so viewCoords
                        // ends with one more entry than views.
                        tracker.viewCoords.add(new ViewCoords(0, 0, width, height));
                        tracker.startListening();
                        return;
                    }
                }
                return;
        }
    }
}
