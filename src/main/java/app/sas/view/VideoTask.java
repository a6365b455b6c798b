/*
 * Runs the video controller's steps by action code: 0 builds a fresh video view with its
 * listeners, layout, overlay and spinner; 1 polls the playback position every 100 ms; any other
 * code removes the overlay views and releases the player. The controller's fields are shared
 * state: creation sets videoView, handler, progressBar and ended, the poll writes savedPosition,
 * and a pause in VideoClickListener sets skipNextUpdate to stop the poll.
 */
package app.sas.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ad.display.MraidVideoView;
import ad.display.SurfaceLayoutUpdater;
import ad.display.WebViewContainer;
import ad.log.Logger;

public final class VideoTask implements Runnable {
  /** Creates the video player on UI thread. **/
  private static final int RUN_ACTION = 0;

  /** Video update timer. **/
  private static final int RUN_UPDATE = 1;

  public final VideoController owner;

  public final int action;

  public VideoTask(final VideoController owner, final int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (action) {
    case RUN_ACTION:
      // True only when an earlier view exists, and it gates that view's release; both the try and
      // catch paths below overwrite it before it decides whether to report an error.
      boolean shouldNotify = owner.videoView != null;
      final VideoErrorListener errorListener = owner.errorListener;
      if (shouldNotify) {
        owner.videoView.release();
      }
      owner.videoView = new MraidVideoView(owner.adView.getContext());
      owner.videoView.setOnVideoViewVisibilityChangedListener(owner);
      owner.ended = false;
      owner.handler = new Handler();
      owner.videoView = owner.videoView;
      final AudioManager am = (AudioManager) owner.adView.getContext().getSystemService(Context.AUDIO_SERVICE);
      // Unless forceSound is set, sound is muted when the ringer is not in normal mode; the level
      // is saved so the mute toggle can restore it.
      if (!owner.properties.forceSound && am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
        // mute, keeping the current volume to restore it later
        owner.videoView.savedVolume = owner.videoView.getCurrentVolume();
        owner.videoView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
      }
      // The container is placed at posX/posY inside the web view through its margins and sized
      // width by height.
      final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(owner.width, owner.height);
      layoutParams.setMargins(owner.posX, owner.posY, 0, 0);
      Logger.getInstance().debug("SASMRAIDVideoController",
          "create video view with params:" + owner.posX + "," + owner.posY + "," + owner.width + "," + owner.height);
      try {
        final MediaPlayer mp = new MediaPlayer();
        try {
          // The probe player throws here on an unusable URL, which jumps to the catch and reports
          // an error; it is released either way.
          mp.setDataSource(owner.properties.url);
        } finally {
          mp.release();
        }
        owner.videoView.setVideoPath(owner.properties.url);
        owner.videoView.setOnPreparedListener(owner.preparedListener);
        owner.videoView.setOnErrorListener(errorListener);
        owner.videoView.setOnCompletionListener(owner.completionListener);
        final WebViewContainer webview = owner.adView.getWebView();
        if (webview != null) {
          // The container is removed before being added again, so repeated runs reuse one
          // container.
          owner.adView.getWebView().removeView(owner.container);
          int index = -1;
          // insets[5] equal to 0 selects index 0, otherwise -1 is passed; the length check keeps
          // shorter arrays from throwing.
          if (owner.insets.length >= 6 && owner.insets[5] == 0) {
            index = 0;
          }
          owner.adView.getWebView().addView(owner.container, index, layoutParams);
        }
        owner.videoView.setLayoutParams(new RelativeLayout.LayoutParams(owner.width, owner.height));
        owner.videoView.setZOrderOnTop(false);
        owner.container.addView(owner.videoView);
        VideoController.attachOverlay(owner);
        // add progressbar
        final ProgressBar progressBar = new ProgressBar(owner.adView.getContext());
        final RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        progressBar.setLayoutParams(progressParams);
        owner.container.addView(progressBar);
        owner.progressBar = progressBar;
        if (owner.properties.showPoster) {
          owner.play(true);
        }
        owner.videoView.videoHeight = owner.height;
        owner.videoView.videoWidth = owner.width;
        owner.videoView.post(new SurfaceLayoutUpdater(owner.videoView));
        // Reached only when setup finished without an exception.
        shouldNotify = false;
      } catch (final Exception e) {
        shouldNotify = true;
      }
      if (shouldNotify) {
        // Failures go through the same error listener, passing a null player.
        errorListener.onError(null, 0, 0);
      }
      break;
    case RUN_UPDATE:
      // Position 0 is treated as not started, so savedPosition keeps its last non-zero value.
      final boolean inProgress = owner.videoView != null && owner.videoView.getCurrentPosition() != 0;
      if (inProgress) {
        owner.savedPosition = owner.videoView.getCurrentPosition();
      }
      if (owner.skipNextUpdate) {
        owner.skipNextUpdate = false;
      } else {
        // Reposts itself every 100 ms; once skipNextUpdate has been consumed, the loop ends until
        // it is started again.
        owner.handler.postDelayed(this, 100L);
      }
      break;
    default:
      // release the player
      if (owner.posterImage != null) {
        owner.container.removeView(owner.posterImage);
      }
      if (owner.muteImage != null) {
        owner.container.removeView(owner.muteImage);
      }
      if (owner.progressBar != null) {
        owner.container.removeView(owner.progressBar);
      }
      owner.videoView.release();
      break;
    }
  }
}
