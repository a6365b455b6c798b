/*
 * Feeds player events into the FullscreenAdView and its current playback session. The first ready
 * state marks the session ready, wakes a thread waiting on the controller's monitorLock, and
 * stores the player duration on the video element. It then builds a tracking manager, sends the
 * loaded event, applies muting in interstitial mode and logs media details. An end of playback
 * while the session is buffering and set to play goes to handlePlaybackEnded. Errors are logged by
 * name and stored on the session, and an error before playback starts also wakes the waiting
 * thread, so that thread is released on early failure as well as on readiness.
 */
package ad.display;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.smartadserver.android.coresdk.util.SCSConstants;
import com.smartadserver.android.library.components.remotelogger.node.SASLogMediaNode;

import logging.Logger;
import player.ExoPlayerHolder;
import player.PlayerEventListener;
import player.PlayerParameters;

/**
 * Listener class for the SimpleExoPlayer which handles the switch to the ready state, the end of playback and errors.
 */
public final class VideoPlayerListener implements PlayerEventListener {

    /** Main controller of the current ad view. */
    public final FullscreenAdView controller;
    /** Player whose events are listened to. */
    public final ExoPlayerHolder adElementHolder;

    /**
     * Creates a new VideoPlayerListener instance.
     * @param controller main controller of the current ad view.
     * @param adElementHolder player whose events are listened to.
     */
    public VideoPlayerListener(FullscreenAdView controller, ExoPlayerHolder adElementHolder) {
        this.controller = controller;
        this.adElementHolder = adElementHolder;
    }

    /**
     * State changes act only while a playback session exists; a ready state after the first one,
     * and any state not matched below, is ignored.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Holding monitorLock makes the notify call below legal and keeps session flag updates
        // ordered with the thread waiting on the same monitor.
        synchronized (controller.monitorLock) {
            // only the current playback session responds to the player state change.
            if (controller.playbackSession != null) {
                // the first time the player is ready, release the lock waiting for the player and report the video as loaded.
                if (playbackState == Player.STATE_READY && !controller.playbackSession.ready) {
                    // The flag is set before notify, so the woken thread sees it once it
                    // reacquires the lock. A later ready state, such as one after buffering, skips
                    // this block.
                    controller.playbackSession.ready = true;
                    // notify wakes just one waiting thread.
                    controller.monitorLock.notify();
                    // store the actual duration from the player.
                    controller.videoAdElement.c0 = (int) adElementHolder.getDuration();
                    // The tracking manager is created here, after the duration is stored on the
                    // element, and replaces any manager previously assigned; the loaded event just
                    // below goes through it.
                    controller.trackingManager = FullscreenAdView.createTrackingManager(controller, false);
                    // Send "loaded" tracking event
                    controller.trackingManager.trackEvent(SCSConstants.VideoEvent.LOADED);
                    // mute the video if needed
                    if (controller.interstitialMode) {
                        // Muting is decided only in interstitial mode, and the same value goes to
                        // the player controls and to the view's mute state.
                        boolean isMuted = FullscreenAdView.shouldMute(controller);
                        controller.playerControls.setMuted(isMuted);
                        controller.updateMuteState(isMuted, false);
                    }
                    // The duration is read again from the session's player and truncated to int
                    // for setVideoDuration.
                    int currentVideoDuration = (int) controller.playbackSession.player.getDuration();
                    controller.setVideoDuration(currentVideoDuration);
                    // Without element K the media log gets size -1 and container type NONE; with
                    // K, it gets K's file size and type VAST.
                    long videoFileSize = -1;
                    SASLogMediaNode.ContainerType containerType = SASLogMediaNode.ContainerType.NONE;
                    if (controller.videoAdElement.K != null) {
                        videoFileSize = controller.videoAdElement.K.fileSize;
                        containerType = SASLogMediaNode.ContainerType.VAST;
                    }
                    // The logged width and height are whatever videoWidth and videoHeight hold
                    // now, which VideoSizeListener sets when the player reports a size.
                    controller.remoteLogger.logMedia(controller.videoAdElement, SASLogMediaNode.MediaType.NATIVE, containerType, controller.videoAdElement.I, videoFileSize, controller.videoWidth, controller.videoHeight, adElementHolder.getDuration(), controller.videoAdElement.t0);
                } else if (controller.playbackSession.buffering && playbackState == Player.STATE_ENDED && playWhenReady) {
                    // playback has ended while playing
                    FullscreenAdView.handlePlaybackEnded(controller);
                    controller.adView.getNativeVideoStateListener();
                }
            }
        }
    }

    /**
     * Errors are logged by name and stored on the session even after playback has started; only an
     * error at position 0 also releases the waiting thread.
     */
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        int logLevel = FullscreenAdView.logLevel;
        String errorCodeName;
        // The code is turned into a constant name for the log only. Unlisted codes at or above
        // 1000000 become custom error code and the rest become invalid error code, so 1005 logs as
        // invalid.
        switch (error.errorCode) {
            case 1000:
                errorCodeName = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                errorCodeName = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                errorCodeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                errorCodeName = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                errorCodeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                errorCodeName = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                errorCodeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                errorCodeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                errorCodeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                errorCodeName = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                errorCodeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                errorCodeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                errorCodeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                errorCodeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                errorCodeName = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                errorCodeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                errorCodeName = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                errorCodeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 5001:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                errorCodeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 6000:
                errorCodeName = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                errorCodeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                errorCodeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                errorCodeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                errorCodeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                errorCodeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                errorCodeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                errorCodeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            case 7000:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            default:
                errorCodeName = error.errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }
        // Only the name is logged, not the error's message.
        Logger.getSharedInstance().debug("u1", "SimpleExoPlayer onPlayerError: " + errorCodeName);
        // notify the playback session that an error has been received
        controller.playbackSession.lastError = error;

        // error received before the playback has started
        if (controller.playbackSession.player.getCurrentPosition() == 0L) {
            // A position of 0 is taken as playback not yet started, so the thread waiting on
            // monitorLock is released as it would be on readiness; the lock is required for
            // notify.
            synchronized (controller.monitorLock) {
                // release the thread waiting for the player
                controller.monitorLock.notify();
            }
        }
    }

    /**
     * This is a no-op, as is onPlaybackParametersChanged below.
     */
    @Override
    public final void onEventsUpdated() {
        // Not implemented
    }

    @Override
    public final void onPlaybackParametersChanged(PlayerParameters playbackParameters) {
        // Not implemented
    }
}
