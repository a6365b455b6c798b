/*
 * Runnable that delivers one Open Measurement event, chosen by an integer code, to an
 * AdSessionWrapper, and is posted to the main thread as finish() does with code 6. Media codes go
 * to mediaEvents and are ignored when the session has none; codes 7 and 8 go to adEvents; code 6
 * finishes the whole session. Library state errors are printed for media events and logged for ad
 * events instead of leaving run().
 */
package ad.measurement;

import com.iab.omid.library.smartadserver1.adsession.AdEvents;
import com.iab.omid.library.smartadserver1.adsession.media.InteractionType;
import com.iab.omid.library.smartadserver1.adsession.media.MediaEvents;

import app.logging.Logger;

public final class SessionEventTask implements Runnable {
    public final int eventType;
    public final AdSessionWrapper session;

    public SessionEventTask(AdSessionWrapper adSessionWrapper, int eventType) {
        this.eventType = eventType;
        this.session = adSessionWrapper;
    }

    @Override
    public final void run() {
        // Codes: 0 third quartile, 1 complete, 2 pause, 3 resume, 4 skipped, 5 click, 6 finish, 7
        // loaded, 8 impression, 9 first quartile.
        switch (this.eventType) {
            case 0:
                try {
                    // Every media case checks mediaEvents first, since only VIDEO sessions have
                    // one; a non-video session quietly ignores these codes.
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.thirdQuartile();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.complete();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.pause();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.resume();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.skipped();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                // Clearing adSession afterwards means a later AdSessionWrapper.finish() sees null
                // and posts no second finish.
                this.session.adSession.finish();
                this.session.adSession = null;
                return;
            case 7:
                try {
                    if (this.session.adEvents != null) {
                        // Plain loaded event without VAST properties; VideoLoadedTask sends the
                        // video form.
                        this.session.adEvents.loaded();
                        Logger.getInstance().debug("j", "trigger onAdLoaded for Open Measurement SDK");
                        return;
                    }
                    return;
                } catch (IllegalArgumentException e) {
                    Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of ad loaded event: " + e.getMessage());
                    return;
                } catch (IllegalStateException e) {
                    Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of ad loaded event: " + e.getMessage());
                    return;
                }
            case 8:
                try {
                    if (this.session.adEvents != null) {
                        this.session.adEvents.impressionOccurred();
                        Logger.getInstance().debug("j", "trigger impression for Open Measurement SDK");
                        return;
                    }
                    return;
                } catch (IllegalArgumentException e) {
                    Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of impression: " + e.getMessage());
                    return;
                } catch (IllegalStateException e) {
                    Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of impression: " + e.getMessage());
                    return;
                }
            case 9:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.firstQuartile();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            // Cases are matched by value, so placing 5 after 9 changes nothing; it reports a user
            // click.
            case 5:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.adUserInteraction(InteractionType.CLICK);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            // Any code not listed, such as 10 or -1, reports the midpoint.
            default:
                try {
                    if (this.session.mediaEvents != null) {
                        this.session.mediaEvents.midpoint();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
