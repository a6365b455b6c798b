/*
 * Default progress tracking points: three PERCENT entries at 33, 50 and 77, added in rising order.
 */
package com.ixridor.sdk.controllers;

import java.util.ArrayList;

class VASTTrackingProgressEventHelper$1 extends ArrayList<TrackingEvent> {
    public VASTTrackingProgressEventHelper$1() {
        add(new TrackingEvent(VASTTrackingProgressEventHelper$EventType.PERCENT, 33L));
        add(new TrackingEvent(VASTTrackingProgressEventHelper$EventType.PERCENT, 50L));
        add(new TrackingEvent(VASTTrackingProgressEventHelper$EventType.PERCENT, 77L));
    }
}
