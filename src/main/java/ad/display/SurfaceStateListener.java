/*
 * Reacts to SurfaceHolder lifecycle callbacks for a VideoCommandTask's FullscreenAdView and logs
 * each one. Creation hands the surface to the view unless its parent is a TouchableViewHolder.
 * Destruction stops active playback while holding the view's surfaceLock.
 */
package ad.display;

import android.view.SurfaceHolder;

import ad.view.CommandRunnable;
import app.logging.LoggerProvider;
import log.Logger;
import touch.TouchableViewHolder;

public final class SurfaceStateListener implements SurfaceHolder.Callback
{
    public final VideoCommandTask owner;


    public SurfaceStateListener(VideoCommandTask owner)
    {
        this.owner = owner;
    }


    @Override
    public final void surfaceChanged(SurfaceHolder holder,
                               int format, int width, int height)
    {
        Logger logger = LoggerProvider.getLogger();
        int count = FullscreenAdView.instanceCount;
        logger.debug("u1", "onSurfaceChanged");
    }


    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
        Logger logger = LoggerProvider.getLogger();
        int count = FullscreenAdView.instanceCount;
        logger.debug("u1", "onSurfaceCreated");

        FullscreenAdView v = owner.view;

        // With a TouchableViewHolder parent, surface availability is not signalled from this
        // callback.
        if (!(v.parentView instanceof TouchableViewHolder))
        {
            FullscreenAdView.onSurfaceAvailable(v);
        }
    }


    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

      // Holding surfaceLock keeps the playing check and the shutdown steps together relative to
      // other code that locks the same object.
      synchronized (owner.view.surfaceLock) {

        // Stop if we're still playing...
        FullscreenAdView v = owner.view;

        PlaybackResetter resetter = v.playbackResetter;
        if (resetter != null && resetter.playing) {
          // Marks the surface released, deactivates playback and queues command 29 for the
          // resetter. It then clears playing so a repeat callback finds nothing to stop.
          v.surfaceReleased = true;

          FullscreenAdView videoView = resetter.adView;
          FullscreenAdView.setPlaybackActive(videoView, false);

          CommandRunnable r = new CommandRunnable(resetter, 29);

          videoView.taskQueue.enqueue(r, false);

          resetter.player.setActive(false);
          resetter.playing = false;
        }
      }

      Logger logger = LoggerProvider.getLogger();
      int count = FullscreenAdView.instanceCount;
      logger.debug("u1", "onSurfaceDestroyed");
    }

}
