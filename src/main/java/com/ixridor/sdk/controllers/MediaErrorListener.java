/*
 * Puts a MediaPlayerController into the ERROR state when its MediaPlayer reports an error, logging
 * the what code.
 */
package com.ixridor.sdk.controllers;

import android.media.MediaPlayer;

import device.DeviceUtils;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaPlayerController mediaPlayerController;

    public MediaErrorListener(MediaPlayerController mediaPlayerController) {
        this.mediaPlayerController = mediaPlayerController;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mediaPlayerController.setState(MediaPlayerController.MPState.ERROR);
        DeviceUtils.log("Error: " + what);
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener.
        return false;
    }
}
