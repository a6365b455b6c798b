package ad.display;

import com.smartadserver.android.coresdk.util.SCSConstants;

import java.util.HashMap;

import media.MediaFileSelection;
import app.events3.TimedEventQueue;
import trackers.VerificationResource;

/**
 * Tracking event queue which forwards the start and quartile events to the ad view, once each.
 */
public final class QuartileTrackingListener extends TimedEventQueue {

    public final FullscreenAdView controller;
    public HashMap quartiles;

    /**
     * Creates a QuartileTrackingListener instance.
     *
     * @param controller             main controller of the current ad view.
     * @param selection              the media file selection passed to the event queue.
     * @param skippableProxyListener flag passed to the event queue.
     */
    public QuartileTrackingListener(FullscreenAdView controller, MediaFileSelection selection, boolean skippableProxyListener) {
        super(selection, skippableProxyListener);

        this.controller = controller;
        // Maps event names to the code passed to onVideoEvent; events missing from this map are
        // never forwarded.
        HashMap map = new HashMap();
        quartiles = map;

        map.put(SCSConstants.VideoEvent.START.toString(), 0);
        quartiles.put(SCSConstants.VideoEvent.FIRST_QUARTILE.toString(), 4);
        quartiles.put(SCSConstants.VideoEvent.MIDPOINT.toString(), 5);
        quartiles.put(SCSConstants.VideoEvent.THIRD_QUARTILE.toString(), 6);
    }

    @Override
    public final void onTrackingEvent(VerificationResource trackerEntry, HashMap vastQuartiles, HashMap globalQuartiles) {
        // The queue's own handling runs before forwarding, as in onTrackingEventFired.
        super.onTrackingEvent(trackerEntry, vastQuartiles, globalQuartiles);
        String key = trackerEntry.getEventName();
        // Removing on first sight forwards each event at most once, whichever of the two callbacks
        // reports it first.
        Integer quartile = (Integer) quartiles.remove(key);
        if (quartile != null) {
            controller.adView.onVideoEvent(quartile);
        }
    }

    @Override
    public final boolean onTrackingEventFired(String eventKey, HashMap vastFiredEvents, HashMap globalFiredEvents) {
        // The result of the queue's own handling is returned unchanged.
        boolean isTagTrigged = super.onTrackingEventFired(eventKey, vastFiredEvents, globalFiredEvents);
        Integer quartile = (Integer) quartiles.remove(eventKey);
        if (quartile != null) {
            controller.adView.onVideoEvent(quartile);
        }

        return isTagTrigged;
    }
}
