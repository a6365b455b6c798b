/*
 * Handles taps on the video overlay: action 0 toggles play and pause, any other action toggles
 * mute, and each change is reported to the ad view as an event.
 */
package app.sas.view;

import android.media.AudioManager;
import android.view.View;

import java.util.ArrayList;

import ad.resources.IconResources;

public final class VideoClickListener implements View.OnClickListener {
  /** Toggles play and pause. **/
  private static final int TOGGLE_PLAY = 0;

  public final VideoController controller;

  public final int action;

  public VideoClickListener(final VideoController controller, final int action) {
    this.action = action;
    this.controller = controller;

  }

  @Override
  public void onClick(final View v) {
    switch (action) {
    case TOGGLE_PLAY:
      if (controller.videoView.isPlaying()) {
        if (controller.posterImage != null) {
          controller.posterImage.setImageBitmap(IconResources.PLAY);
        }
        controller.adView.fireEvent("sas_mediaPause", null);
        controller.videoView.pause();
        // Stops the 100 ms position poll in VideoTask from rescheduling itself on its next run.
        controller.skipNextUpdate = true;
      } else {
        controller.adView.fireEvent("sas_mediaPlay", null);
        controller.play(false);
      }
      break;
    default:
      // A savedVolume of -1 means not muted; otherwise it holds the level to restore. A saved 0
      // becomes 5 so that unmuting is audible. Example: at volume 7, muting saves 7 and sets 0;
      // unmuting restores 7 and resets savedVolume to -1.
      if (controller.videoView.savedVolume != -1) {
        // restore the volume saved when muting
        if (controller.videoView.savedVolume == 0) {
          controller.videoView.savedVolume = 5;
        }
        controller.videoView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, controller.videoView.savedVolume, 0);
        controller.videoView.savedVolume = -1;
        controller.muteImage.setImageBitmap(IconResources.UNMUTE);
      } else {
        controller.videoView.savedVolume = controller.videoView.getCurrentVolume();
        controller.videoView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        controller.muteImage.setImageBitmap(IconResources.MUTE);
      }
      // The event carries the level read back after the change, not the one before it.
      final float volume = controller.videoView.getCurrentVolume();
      final ArrayList<String> params = new ArrayList<String>();
      params.add(String.valueOf(volume));
      controller.adView.fireEvent("sas_mediaVolumeChanged", params);
      break;
    }
  }

}
