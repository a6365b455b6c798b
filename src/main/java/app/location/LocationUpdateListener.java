/*
 * Receives Android location callbacks and stores each new Location in the tracker's lastLocation;
 * status and provider events do nothing.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener {
    public final LocationTracker tracker;

    public LocationUpdateListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onStatusChanged(String source, int target, Bundle hash) {
    }

    @Override
    public final void onProviderEnabled(String source) {
    }

    @Override
    public final void onProviderDisabled(String source) {
    }

    @Override
    public final void onLocationChanged(Location location) {

        location.toString();
        // Each fix overwrites the previous one, so only the latest is kept.
        tracker.lastLocation = location;
    }
}
