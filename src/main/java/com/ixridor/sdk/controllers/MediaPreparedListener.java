/*
 * Records that a MediaPlayer finished preparing, and may then hand over to the controller's own
 * onPrepared.
 */
package com.ixridor.sdk.controllers;

import android.media.MediaPlayer;

import com.ixridor.sdk.entities.SurfaceState;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayerController controller;

    public MediaPreparedListener(MediaPlayerController mediaPlayerController) {
        controller = mediaPlayerController;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        controller.setState(MediaPlayerController.MPState.PREPARED);
        // onPrepared runs only with a player set, its surface CREATED and the prepared flag true;
        // otherwise only the PREPARED state is stored.
        if (controller.mediaPlayer != null
                && controller.mediaPlayer.playerView.surfaceContainer.surfaceState == SurfaceState.CREATED) {
            if (controller.prepared) {
                controller.onPrepared();
            }
        }
    }
}
