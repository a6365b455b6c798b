/*
 * When playback ends, reports sas_mediaEnded, then picks one outcome in order: "exit" closes, loop
 * replays, a poster shows the play icon, and otherwise the controller closes.
 */
package app.sas.view;

import android.media.MediaPlayer;

import ad.resources.IconResources;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  /** Video controller. **/
  public final VideoController controller;

  public VideoCompletionListener(final VideoController controller) {
    this.controller = controller;
  }

  @Override
  public void onCompletion(final MediaPlayer player) {
    controller.adView.fireEvent("sas_mediaEnded", null);
    // The exit check comes first, so it overrides loop.
    if (controller.properties.onCompletionAction.equals("exit")) {
      controller.close();
    } else if (controller.properties.loop) {
      controller.play(false);
    } else if (controller.posterImage != null) {
      controller.posterImage.setImageBitmap(IconResources.PLAY);
    } else {
      controller.close();
    }
  }
}
