/*
 * Runnable that reports the start of media playback, with its duration and player volume, to a
 * session's media events.
 */
package ad.measurement;

public final class MediaStartTask implements Runnable {
    public final float volume;
    public final AdSessionWrapper session;

    public final float duration;

    public MediaStartTask(AdSessionWrapper adSessionWrapper, float duration, float volume) {
        this.session = adSessionWrapper;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void run() {
        try {
            // Skipped for sessions without media events and for a duration of zero or less; a
            // state error from the library is only printed.
            if (this.session.mediaEvents != null && this.duration > 0.0f) {
                this.session.mediaEvents.start(this.duration, this.volume);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
