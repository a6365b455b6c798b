/*
 * Hides the loading progress bar once the video is prepared; VideoTask creates that bar and
 * registers this listener.
 */
package app.sas.view;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final VideoController controller;

  public VideoPreparedListener(final VideoController controller) {
    this.controller = controller;
  }

  @Override
  public void onPrepared(final MediaPlayer mp) {
    controller.progressBar.setVisibility(View.GONE);
  }
}
