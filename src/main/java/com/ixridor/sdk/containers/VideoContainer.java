/*
 * Video ad view on a black background whose constructor wires its helpers together. These are a
 * surface-size controller, a media queue of players, a VAST event tracker built only for the ad
 * player type, a bottom-right skip button, touch forwarding, overlay visibility state and a
 * controls overlay. Lifecycle callbacks restart the size controller and resume the current player,
 * taking the next one from the queue when none is set. playNextInQueue either attaches this view's
 * listeners to the next player or, when it gets no player, moves the overlay to PLAYBACK_COMPLETE
 * and tells the inner listener. setFullscreenController must be called before onPause, and before
 * updateViewSize gets past its early returns.
 */
package com.ixridor.sdk.containers;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import ad.view.AdContainer;
import ad.view.AdContentView;
import ad.view.AdEventListener;
import ad.view.ContainerBinding;
import ad.view.OverlayVisibilityHelper;
import ad.view.PlayerActions;
import ad.view.ViewBindingBase;

import app.ads2.InlineBannerView;
import app.activity.TouchForwarder;
import app.image3.EmbeddedImageView;
import app.util.Callbacks;

import co.braterix.R;

import com.ixridor.sdk.controllers.ContainerSizeController;
import com.ixridor.sdk.controllers.ControllerTag;
import com.ixridor.sdk.controllers.ControlsController;
import com.ixridor.sdk.controllers.CloseClickListener;
import com.ixridor.sdk.controllers.EmptyController;
import com.ixridor.sdk.controllers.FullscreenSwapper;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.controllers.MediaQueueController;
import com.ixridor.sdk.controllers.MediaQueueController2$QueueState;
import com.ixridor.sdk.controllers.OverlayController;
import com.ixridor.sdk.controllers.OverlayVisibilityController;
import com.ixridor.sdk.controllers.SurfaceCallback;
import com.ixridor.sdk.controllers.VASTTrackingEventHelper$Event;
import com.ixridor.sdk.controllers.VastEventTracker;
import com.ixridor.sdk.controllers.VastTrackingHelper;
import com.ixridor.sdk.controllers.VideoOverlayStateController$State;
import com.ixridor.sdk.controllers.VideoSettings;
import com.ixridor.sdk.controllers.ViewHost;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

import java.util.PriorityQueue;

public final class VideoContainer extends AdContentView implements ControllerTag, ViewHost,
        CloseClickListener {

  public final AdformEnum.VideoPlayerType playerType;

  /**
   * Players wait here in a primary and a secondary queue; playNextInQueue takes only from the
   * primary one.
   */
  public final MediaQueueController mediaQueue;

  public final ContainerSizeController sizeController;

  public final OverlayVisibilityController overlayStateController;
  public final EmptyController skipController;
  public final ControlsController controlsController;
  /**
   * Set as the parameterListener of each player taken from the queue; it is a separate instance
   * from those built in the constructor.
   */
  public final OverlayVisibilityHelper playerListener = new OverlayVisibilityHelper(this);
  /**
   * Set as the playTimeListener of each player taken from the queue.
   */
  public final ContainerBinding viewListener;
  /**
   * Null unless the player type is AD_PLAYER, so each use checks for null.
   */
  public final VastEventTracker vastTrackingController;
  /**
   * Supplies the frame size in fullscreen; it starts as the banner view passed to the constructor
   * and can be replaced with setParamListener.
   */
  public AdContainer paramListener;

  /**
   * Set the first time the queue yields no player, so the inner listener receives
   * onVisibilityChanged2 at most once.
   */
  public boolean readyNotified;
  public float progress = 0.0F;
  public boolean paused = false;

  public AdEventListener innerListener;

  /**
   * Its bannerSize is the frame when not in fullscreen; setVideoSettings replaces it and resizes
   * at once.
   */
  public VideoSettings settings;

  /**
   * The current player, or null when the queue yielded none; updateViewSize and resumePlayback do
   * nothing while it is null.
   */
  public MediaPlayerController mediaPlayerController;
  public FullscreenSwapper fullscreenController;
  public OverlayController overlayController;

  public Button skipButton;

  public VideoContainer(Context context, AdEventListener adListener, InlineBannerView videoContainer,
                        AdformEnum.VideoPlayerSkinType videoPlayerSkinType, AdformEnum.VideoPlayerType videoPlayerType) {
    super(context);

    final OverlayVisibilityHelper watchdog = new OverlayVisibilityHelper(this);
    final OverlayVisibilityHelper videoEventTarget = new OverlayVisibilityHelper(this);
    final OverlayVisibilityHelper targetListener = new OverlayVisibilityHelper(this);
    final PlayerActions playActionsHandlerCallback = new PlayerActions(this);
    viewListener = new ContainerBinding(this);

    paramListener = videoContainer;
    innerListener = adListener;

    setBackgroundColor(Color.BLACK);

    this.playerType = videoPlayerType;

    // The DEFAULT skin uses video_container_size and any other skin uses min_video_container_size,
    // read as a float in pixels.
    final float videoSize = getContext()
        .getResources()
        .getDimension(videoPlayerSkinType == AdformEnum.VideoPlayerSkinType.DEFAULT ?
            R.dimen.video_container_size : R.dimen.min_video_container_size);
    sizeController = new ContainerSizeController(this, videoSize);
    // Size changes are reported back to this container.
    sizeController.listener = this;

    settings = new VideoSettings();

    mediaQueue = new MediaQueueController(0);

    if (videoPlayerType == AdformEnum.VideoPlayerType.AD_PLAYER) {
      vastTrackingController = new VastEventTracker(targetListener);
      new VastTrackingHelper(videoEventTarget);
    } else vastTrackingController = null;

    // Inflated without a parent, so its layout params are built here: skip_button_width by
    // skip_button_height, pinned to the bottom-right corner.
    skipButton = (Button) View.inflate(getContext(), R.layout.skip_button, null);
    int buttonWidth = getResources().getDimensionPixelSize(R.dimen.skip_button_width);
    int buttonHeight = getResources().getDimensionPixelSize(R.dimen.skip_button_height);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    // The bottom margin reuses the video_container_size dimension, in pixels.
    params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.video_container_size);
    skipButton.setLayoutParams(params);
    this.addView(skipButton);

    skipController = new EmptyController(getContext(), this,
            playActionsHandlerCallback, videoPlayerSkinType, videoPlayerType, skipButton);
    // A disabled skip controller is also marked invisible.
    if (!skipController.enabled) {
      skipController.visible = false;
    }

    View.OnTouchListener touchListener = new TouchForwarder(this, 3);
    this.setOnTouchListener(touchListener);

    overlayStateController = new OverlayVisibilityController(watchdog);
    // No player exists yet, so the overlay starts in the NO_VIDEO state.
    overlayStateController.updateVisibility(settings, VideoOverlayStateController$State.NO_VIDEO);
    overlayStateController.fullscreenEnabled = true;

    controlsController = new ControlsController(this);
    // Added after the skip button, so the controls overlay is drawn above it, and it is shown at
    // once.
    this.addView((EmbeddedImageView) controlsController.overlayView, ControlsController.layoutParams());
    controlsController.setVisible(true);
  }

  @Override
  public final void onPause() {
    // For the ad player only, CLOSE and then CLOSELINEAR are reported on every pause.
    if (vastTrackingController != null) {
      vastTrackingController.trackEvent(VASTTrackingEventHelper$Event.CLOSE);
      vastTrackingController.trackEvent(VASTTrackingEventHelper$Event.CLOSELINEAR);
    }
    // Leaves fullscreen before passing the pause on to the inner listener.
    if (fullscreenController.swapped)
      fullscreenController.toggleFullscreen();
    if (innerListener != null) {
      innerListener.onPause();
    }
  }

  @Override
  public final void onResume() {
    visible = true;
  }


  @Override
  public final void onStop() {
    sizeController.stop();
  }

  @Override
  public final void onDestroyView() {
    sizeController.stop();
  }

  @Override
  public final void onRestore() {
    // Marks the view hidden, restarts the size controller with a zero counter and a new
    // SurfaceCallback, and resizes. It then raises the controls and the skip button above the
    // surface.
    visible = false;
    sizeController.counter = 0;
    sizeController.callback = new SurfaceCallback(sizeController);
    sizeController.start();
    updateViewSize();
    final View controlsView = (EmbeddedImageView) controlsController.overlayView;
    if (controlsView != null) controlsView.bringToFront();
    if (skipButton != null) this.skipButton.bringToFront();
  }


  @Override
  public final void onLowMemory() {
  }

  @Override
  public final void onRestart() {
    // Same reset as onRestore, but the size controller is stopped first; a missing player is
    // fetched from the queue before playback resumes.
    sizeController.stop();
    sizeController.counter = 0;
    sizeController.callback = new SurfaceCallback(sizeController);
    sizeController.start();
    if (mediaPlayerController == null) {
      playNextInQueue();
    }
    resumePlayback();
  }

  public void setVideoSettings(final VideoSettings settings) {
    this.settings = settings;
    updateViewSize();
  }

  public final void updateViewSize() {
    // If settings, paramListener or the current player is missing, the size is left unchanged.
    if (settings == null) { return; }
    if (paramListener == null) { return; }
    if (mediaPlayerController == null) { return; }
    // In fullscreen (swapped) the frame is the host's maximum size; otherwise it is the banner
    // size from settings.
    final Dimen frameSize = fullscreenController.swapped ?
        paramListener.getMaxSize() : settings.bannerSize;
    final Dimen videoDimensions = new Dimen(0, 0);
    Dimen surfaceSize;
    if (frameSize == null) {
      surfaceSize = null;
    } else {
      // fit the video's aspect ratio into the frame
      final float aspectRatio = (float) videoDimensions.width / videoDimensions.height;
      final int frameWidth = frameSize.width;
      final int frameHeight = frameSize.height;
      if (aspectRatio > (float) frameWidth / (float) frameHeight) {
        surfaceSize = new Dimen(frameWidth, (int) ((float) frameWidth / aspectRatio));
      } else {
        surfaceSize = new Dimen((int) (aspectRatio * (float) frameHeight), frameHeight);
      }
    }

    // The size is applied only when a frame existed and the surface view has layout params;
    // requestLayout makes the new size take effect.
    if (surfaceSize != null) {
      final View surfaceView = sizeController.view;
      if (surfaceView != null && surfaceView.getLayoutParams() != null) {
        sizeController.view.getLayoutParams().width = surfaceSize.width;
        sizeController.view.getLayoutParams().height = surfaceSize.height;
        sizeController.view.requestLayout();
      }
    }
  }

  @Nullable
  public MediaPlayerController getMediaPlayerController() {
    return mediaPlayerController;
  }

  public void setFullscreenController(FullscreenSwapper fullscreenController) {
    this.fullscreenController = fullscreenController;
  }

  public void setInnerListener(final AdEventListener innerListener) {
    this.innerListener = innerListener;
  }

  public void setParamListener(final AdContainer parameterHost) {
    paramListener = parameterHost;
  }

  public void setPlayTimeListener(final ViewBindingBase currentTimeRecorder) {
  }

  public final void playNextInQueue() {
    MediaPlayerController controller;
    if (((PriorityQueue) mediaQueue.primaryQueue).peek() == null
        && ((PriorityQueue) mediaQueue.secondaryQueue).peek() == null) {
      // Both queues are empty: the queue moves to COMPLETE, its listener is notified only on that
      // change, and no player results.
      final MediaQueueController2$QueueState complete = MediaQueueController2$QueueState.COMPLETE;
      if ((MediaQueueController2$QueueState) mediaQueue.state != complete) {
        mediaQueue.state = complete;
        Callbacks.notifyListener(mediaQueue.listener);
      }
      controller = null;
    } else if (((PriorityQueue) mediaQueue.primaryQueue).peek() != null) {
      // The primary queue has a player: it becomes current and is prepared before use.
      mediaQueue.current = (MediaPlayerController) ((PriorityQueue) mediaQueue.primaryQueue).poll();
      mediaQueue.prepareCurrent();
      controller = (MediaPlayerController) mediaQueue.current;
    } else {
      // Only the secondary queue has items, so no player is taken here.
      controller = null;
    }
    mediaPlayerController = controller;
    // A new player gets this view's listeners, and the completion steps below are skipped.
    if (controller != null) {
      controller.parameterListener = playerListener;
      controller.playTimeListener = viewListener;
      return;
    }
    // With no player, the overlay shows PLAYBACK_COMPLETE and the inner listener receives the
    // closeOnComplete flag from settings, once.
    overlayStateController.updateVisibility(this.settings, VideoOverlayStateController$State.PLAYBACK_COMPLETE);
    if ((innerListener != null) && !readyNotified) {
      readyNotified = true;
      innerListener.onVisibilityChanged2(settings.closeOnComplete);
    }
  }

  public final void resumePlayback() {
    playerType.toString();
    if (mediaPlayerController != null) {
      overlayStateController.updateVisibility(this.settings, VideoOverlayStateController$State.PLAYING);
      MediaPlayerController player = (MediaPlayerController) this.mediaPlayerController;
      // The state is read before onPrepared, so the check below sees the state from before the
      // call; onResume is passed on only from PREPARING or PREPARED.
      MediaPlayerController.MPState playerState = player.state;
      player.onPrepared();
      if (playerState == MediaPlayerController.MPState.PREPARING ||
          playerState == MediaPlayerController.MPState.PREPARED) {
        if (innerListener != null) innerListener.onResume();
      }
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    // Wraps the parent state; its text field is left unset.
    return new VideoInnerContainer$SavedState(superState);
  }

  @Override
  public final void onRestoreInstanceState(final Parcelable state) {
    // State of any other type goes to the parent unchanged; this view's own state is unwrapped
    // first.
    if (!(state instanceof VideoInnerContainer$SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    super.onRestoreInstanceState(((VideoInnerContainer$SavedState) state).getSuperState());
  }

  @Override
  public final void onStart() {

  }

  @Override
  public final void onCloseClick(int... args) {
    if (innerListener != null) {
      innerListener.onClose(this);
    }
  }

  @Override
  public final void onDetach() {

  }
}
