/*
 * Plain mutable holder whose ID and tracking flag are set and read independently, with no checks;
 * until the setters run, the ID is null and the flag is false.
 */
package app.ads;

/**
 * Holds an advertising ID and whether limit ad tracking is enabled.
 */
public final class AdvertisingInfo {
    private boolean limitAdTracking;
    private String advertisingId;

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final boolean getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }
}
