/*
 * Runnable that sends the loaded event for a video ad to a session's ad events, with VAST
 * properties built from the skip offset and the autoplay flag. The position is always STANDALONE,
 * and argument or state errors from the library are logged rather than thrown.
 */
package ad.measurement;

import com.iab.omid.library.smartadserver1.adsession.media.Position;
import com.iab.omid.library.smartadserver1.adsession.media.VastProperties;

import app.logging.Logger;

public final class VideoLoadedTask implements Runnable {

    public final boolean autoPlay;
    public final AdSessionWrapper session;
    public final float skipOffset;

    public VideoLoadedTask(AdSessionWrapper wrapper, float skipOffset, boolean autoPlay) {
        this.session = wrapper;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        VastProperties properties;
        try {
            // The check is on adEvents, not mediaEvents, so the event is sent for any session
            // type.
            if (this.session.adEvents != null) {
                // A negative skip offset means the media cannot be skipped
                if (this.skipOffset >= 0.0f) {
                    // Zero still counts as skippable, so 0.0 and 5.0 take this branch while -1.0
                    // takes the other.
                    properties = VastProperties.createVastPropertiesForSkippableMedia(this.skipOffset, this.autoPlay, Position.STANDALONE);
                } else {
                    properties = VastProperties.createVastPropertiesForNonSkippableMedia(this.autoPlay, Position.STANDALONE);
                }
                this.session.adEvents.loaded(properties);
                Logger.getInstance().debug("j", "trigger onVideoAdLoaded for Open Measurement SDK");
            }
        } catch (IllegalArgumentException e) {
            Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
        } catch (IllegalStateException e) {
            Logger.getInstance().debug("j", "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
        }
    }
}
