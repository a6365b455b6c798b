/*
 * Holds one process-wide RequestRateTracker, created once when the class initializes.
 */
package ads.network;

import com.mopub.network.RequestRateTracker;

public abstract class RequestRateTrackerHolder {
    public static final RequestRateTracker rateTracker;

    static {
        rateTracker = new RequestRateTracker();
    }
}
