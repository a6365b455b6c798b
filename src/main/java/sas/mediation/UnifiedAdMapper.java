/*
 * Unified native ad mapper that delegates view tracking to its SASNativeAdElement, writing
 * tracking state straight into the element's fields. trackViews gathers the views under the root
 * through SASNativeAdElement.h. It first passes any root already held in v to r, the same call
 * untrackView makes. It then records the new root and views, sets each view's click listener to
 * the element's z, and builds a viewability tracker.
 */
package sas.mediation;

import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.smartadserver.android.library.model.SASNativeAdElement;

import ads.nativead.AdResponseData;
import viewability.ViewabilityTracker;

import java.util.ArrayList;
import java.util.Map;

public final class UnifiedAdMapper extends UnifiedNativeAdMapper {
    public final SASNativeAdElement element;

    public UnifiedAdMapper(final SASNativeAdElement element) {
        super();
        this.element = element;
    }

    @Override
    public final void trackViews(final View view, final Map map, final Map map2) {
        final SASNativeAdElement element = this.element;
        final ArrayList<View> list = new ArrayList();
        SASNativeAdElement.h(view, list);
        final View[] array = list.toArray(new View[list.size()]);
        if (element.v != null) {
            element.r(element.v);
        }
        // A null root stops after the old root is handed to r, leaving v, w and the click
        // listeners as they were.
        if (view != null) {
            element.v = view;
            element.w = array;
            final AdResponseData responseData = element.G;
            if (array != null) {
                for (int length = array.length, i = 0; i < length; ++i) {
                    array[i].setOnClickListener(element.z);
                }
            }
            if (element.v != null) {
                element.D = ViewabilityTracker.create(element.v.getContext(), element.v, element);
                // A non-null window token means the root is attached now, so the tracker and E
                // start at once. The attach-state listener B is registered either way.
                final boolean attached = element.v.getWindowToken() != null;
                if (attached) {
                    if (element.D != null) {
                        element.D.startTracking();
                    }
                    if (element.E != null) {
                        element.E.start();
                    }
                }
                element.v.addOnAttachStateChangeListener(element.B);
            }
            element.q();
        }
    }

    @Override
    public final void untrackView(final View view) {
        this.element.r(view);
    }
}
