/*
 * Relays MediaPlayer's playback-complete event to a MediaPlayerController by setting its state to
 * PLAYBACK_COMPLETE, and does nothing else.
 */
package com.ixridor.sdk.controllers;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayerController controller;

    public MediaCompletionListener(MediaPlayerController mediaPlayerController) {
        controller = mediaPlayerController;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        controller.setState(MediaPlayerController.MPState.PLAYBACK_COMPLETE);
    }
}
