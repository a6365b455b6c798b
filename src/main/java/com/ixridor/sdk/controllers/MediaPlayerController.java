/*
 * Tracks a media player's state and sends each state change on to the container's listeners, VAST
 * event tracking and a progress timer. setState notifies the state listener unless it is
 * suspended, then fires the prepared, started or completion callbacks. It also starts or stops a
 * progress timer that ticks once per second. The constructor passes a shared ControllerHolder into
 * the progress timer. playerListener must be a ContainerPlayerListener, since setState casts it.
 */
package com.ixridor.sdk.controllers;

import adview.ContainerPlayerListener;
import adview.MediaPlayerHolder;
import adview.VideoPlayerListener;
import com.ixridor.sdk.containers.VideoContainer;

import java.io.Serializable;
import java.util.Objects;
import java.util.Timer;

public class MediaPlayerController implements Serializable, Comparable {
    public transient PlayerListener playerListener;
    public boolean prepared;
    public int retryCount = 1;
    public transient MediaPlayerHolder mediaPlayer;
    public final transient ProgressTimerHolder progressTimer;
    public MPState state = MPState.IDLE;

    public MediaPlayerController() {
        ControllerHolder controllerHolder = new ControllerHolder(this);
        new MediaPreparedListener(this);
        new MediaCompletionListener(this);
        new MediaErrorListener(this);
        new ViewEventListener(this);
        progressTimer = new ProgressTimerHolder(controllerHolder);
    }

    public final void release() {
    }

    public final void onPrepared() {
        state.toString();
        prepared = true;
    }

    public final void setState(MPState targetState) {
        // Only real transitions act, so calling setState twice with PLAYING neither repeats
        // callbacks nor starts a second timer.
        if (state != targetState) {
            state = targetState;
            // Entering ERROR calls release before any listener hears about the change.
            if (state == MPState.ERROR) {
                release();
            }
            if (playerListener != null) {
                // The cast throws ClassCastException if playerListener is any other PlayerListener
                // type.
                VideoContainer container = ((ContainerPlayerListener) playerListener).container;
                PlayerStateHolder stateHolder = container.stateHolder;
                // A suspended state holder skips only this listener call; the callbacks and
                // tracking below still run.
                if (!stateHolder.suspended) {
                    stateHolder.stateListener.onPlayerStateChanged(targetState);
                }
                Objects.toString(targetState);
                container.state.toString();
                // ERROR and IDLE do nothing further, and PAUSED reaches the inner default. Only
                // PREPARING, PREPARED, PLAYING and PLAYBACK_COMPLETE trigger container callbacks.
                switch (targetState) {
                    case ERROR:
                    case IDLE:
                        break;
                    case PREPARING:
                    case PREPARED: {
                        // PREPARING and PREPARED report onPrepared. skipPreparedCallback is
                        // cleared every time, so it suppresses a single callback only.
                        VideoPlayerListener videoListener = container.videoListener;
                        if (videoListener != null && !container.skipPreparedCallback) {
                            videoListener.onPrepared();
                        }
                        container.skipPreparedCallback = false;
                        break;
                    }
                    default: {
                        VastEventTracker eventTracker = container.eventTracker;
                        switch (targetState) {
                            // The order is listener, then container, then START tracking. A
                            // missing listener or tracker skips only its own step.
                            case PLAYING: {
                                VideoPlayerListener videoListener = container.videoListener;
                                if (videoListener != null) {
                                    videoListener.onPlaybackStarted();
                                }
                                container.handlePlaying();
                                if (eventTracker != null) {
                                    eventTracker.trackEvent(VASTTrackingEventHelper$Event.START);
                                }
                                break;
                            }
                            // COMPLETE is tracked before the container's completion handling runs.
                            case PLAYBACK_COMPLETE:
                                if (eventTracker != null) {
                                    eventTracker.trackEvent(VASTTrackingEventHelper$Event.COMPLETE);
                                }
                                container.handleCompletion();
                                container.afterCompletion();
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
            // Progress is reported every second while playing
            if (targetState == MPState.PLAYING) {
                // A delay of 0 makes the first tick run at once. Only a transition into PLAYING
                // creates a timer, and every other transition cancels it, so this method never
                // leaves two timers running.
                progressTimer.timer = new Timer();
                progressTimer.timer.schedule(new ProgressTimerTask(progressTimer), 0L, 1000L);
            } else {
                Timer timer = progressTimer.timer;
                if (timer != null) {
                    timer.cancel();
                    progressTimer.timer = null;
                }
            }
            targetState.name();
        }
    }

    @Override
    public final int compareTo(Object o) {
        MediaPlayerController controllerToCompare = (MediaPlayerController) o;
        int result = 0;
        return result;
    }

    public enum MPState {
        ERROR(-1),
        IDLE(0),
        PREPARING(1),
        PREPARED(2),
        PLAYING(3),
        PAUSED(4),
        PLAYBACK_COMPLETE(5);

        private int value;

        MPState(int value) {
            this.value = value;
        }

        /**
         * Maps the ints given by getValue back to states; for example, 3 gives PLAYING. Any
         * unknown id, such as 7, returns defaultValue.
         */
        public static MPState parseType(int id, MPState defaultValue) {
            switch (id) {
                case -1:
                    return ERROR;
                case 0:
                    return IDLE;
                case 1:
                    return PREPARING;
                case 2:
                    return PREPARED;
                case 3:
                    return PLAYING;
                case 4:
                    return PAUSED;
                case 5:
                    return PLAYBACK_COMPLETE;
                default:
                    return defaultValue;
            }
        }

        public int getValue() {
            return this.value;
        }
    }
}
