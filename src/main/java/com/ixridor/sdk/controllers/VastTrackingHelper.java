/*
 * Construction calls initTracking, which creates a new VASTTrackingProgressEventHelper$1 each time
 * it runs.
 */
package com.ixridor.sdk.controllers;

import java.util.HashSet;

import adview.MediaPlayerHolder;

public final class VastTrackingHelper {
    public VastTrackingHelper(MediaPlayerHolder holder) {
        new HashSet<>();
        this.initTracking();
    }

    public final void initTracking() {
        new VASTTrackingProgressEventHelper$1();
    }
}
