/*
 * On a player error, reports sas_mediaError with a fixed message and then sas_mediaEnded, hides
 * the loading spinner if there is one and closes the controller.
 */
package app.sas.view;

import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
  public final VideoController controller;

  public VideoErrorListener(final VideoController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onError(final MediaPlayer player, final int what, final int extra) {
    final ArrayList<String> params = new ArrayList<String>();
    params.add("Cannot play movie!");
    controller.adView.fireEvent("sas_mediaError", params);
    controller.adView.fireEvent("sas_mediaEnded", null);
    if (controller.progressBar != null) {
      controller.progressBar.setVisibility(View.GONE);
    }
    controller.close();
    // Returning true marks the error as handled for MediaPlayer; VideoTask also calls this
    // directly with a null player and zero codes.
    return true;
  }
}
