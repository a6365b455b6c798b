/*
 * Runs one playback or layout command on a FullscreenAdView, chosen by actionCode in run().
 * Commands that touch the player hold view.lock, the lock ActionTask also takes to read the
 * position, so the resetter cannot be released in the middle of a command. Code 8 creates the
 * video surface and wires BlurTextureListener, which hands code 9 back to attach the texture. Any
 * code outside 0 to 13 runs releasePlayer. VPAID ads are driven by script calls into vpaidWebView
 * instead of through the player.
 */
package ad.display;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import co.braterix.R;

import com.smartadserver.android.coresdk.util.SCSConstants$VideoEvent;

import common.ActionRunnable;
import engine.PlayerCore;
import engine.VideoPlayer;
import panorama.TouchableViewHolder;
import web.WebViews;

public final class VideoCommandTask implements Runnable {
    public final int actionCode;
    public final FullscreenAdView view;

    public VideoCommandTask(FullscreenAdView adView, int actionCode) {
        this.actionCode = actionCode;
        this.view = adView;
    }

    private void attachSurface() {
        synchronized (this.view.lock) {
            FullscreenAdView fullscreenAdView = this.view;
            PlaybackResetter playbackResetter = fullscreenAdView.resetter;
            // Needs both a player and a kept texture. Each call wraps a new Surface around the
            // texture and sets it as the player's output after dropping any surface callbacks.
            if (playbackResetter != null && fullscreenAdView.surfaceTexture != null) {
                try {
                    VideoPlayer player = playbackResetter.player;
                    Surface surface = new Surface(this.view.surfaceTexture);
                    player.awaitConstruction();
                    PlayerCore core = player.core;
                    core.verifyApplicationThread();
                    core.removeSurfaceCallbacks();
                    core.setVideoOutput(surface);
                    core.notifySurfaceSizeChanged(-1, -1);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void refreshDisplay() {
        synchronized (this.view.lock) {
            FullscreenAdView fullscreenAdView = this.view;
            PlaybackResetter playbackResetter = fullscreenAdView.resetter;
            if (playbackResetter != null) {
                try {
                    // p0 selects the TouchableViewHolder renderer's surface; otherwise the
                    // SurfaceView's holder is given to the player.
                    if (fullscreenAdView.videoElement.p0) {
                        Surface surface = ((TouchableViewHolder) fullscreenAdView.videoSurface).renderer.surface;
                        VideoPlayer player = playbackResetter.player;
                        player.awaitConstruction();
                        PlayerCore core = player.core;
                        core.verifyApplicationThread();
                        core.removeSurfaceCallbacks();
                        core.setVideoOutput(surface);
                        // Size 0 is reported when the renderer has no surface yet, and -1
                        // otherwise.
                        int size = surface == null ? 0 : -1;
                        core.notifySurfaceSizeChanged(size, size);
                    } else {
                        playbackResetter.player.setSurfaceHolder(fullscreenAdView.videoSurface.getHolder());
                    }
                    FullscreenAdView fullscreenAdView2 = this.view;
                    // A play or pause requested before the surface existed is applied now. A
                    // pending play wins and leaves pendingPause set.
                    if (fullscreenAdView2.pendingPlay) {
                        fullscreenAdView2.pendingPlay = false;
                        PlaybackResetter resetter = fullscreenAdView2.resetter;
                        resetter.player.setPlayWhenReady(true);
                        FullscreenAdView.setPlaybackActive(resetter.videoView, true);
                        resetter.playWhenReady = true;
                        resetter.buffering = true;
                    } else if (fullscreenAdView2.pendingPause) {
                        fullscreenAdView2.pendingPause = false;
                        fullscreenAdView2.updatePlaybackState();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void releasePlayer() {
        synchronized (this.view.lock) {
            PlaybackResetter playbackResetter = this.view.resetter;
            if (playbackResetter != null) {
                // Detaches before releasing and nulls the resetter, so later commands see no
                // player.
                playbackResetter.detach();
                this.view.resetter.player.release();
                this.view.resetter = null;
            }
            // Wakes one thread waiting on the lock, also when there was no player to release.
            this.view.lock.notify();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionCode) {
            case 0:
                synchronized (this.view.lock) {
                    FullscreenAdView fullscreenAdView = this.view;
                    PlaybackResetter playbackResetter = fullscreenAdView.resetter;
                    // Code 0 acts only while buffering on an incomplete ad: it passes 2 to
                    // controller.x and tracks RESUME if an event queue exists.
                    if (playbackResetter != null && playbackResetter.buffering && !fullscreenAdView.completed) {
                        fullscreenAdView.controller.x(2);
                        FullscreenAdView fullscreenAdView2 = this.view;
                        if (fullscreenAdView2.eventQueue != null) {
                            fullscreenAdView2.eventQueue.track(SCSConstants$VideoEvent.RESUME);
                            break;
                        }
                    }
                }
                break;
            case 1:
                // Code 1 plays: the view becomes visible and the placeholder gone. A native player
                // is set to play when ready and flagged as buffering, while a VPAID creative gets
                // instance.play() instead.
                this.view.setVisibility(0);
                FullscreenAdView fullscreenAdView3 = this.view;
                fullscreenAdView3.showControls = false;
                synchronized (fullscreenAdView3.lock) {
                    this.view.onCommandReceived();
                    FullscreenAdView fullscreenAdView4 = this.view;
                    if (!fullscreenAdView4.vpaid) {
                        fullscreenAdView4.controls.setPlaying(true);
                        PlaybackResetter playbackResetter2 = this.view.resetter;
                        if (playbackResetter2 != null) {
                            playbackResetter2.player.setPlayWhenReady(true);
                            FullscreenAdView.setPlaybackActive(playbackResetter2.videoView, true);
                            playbackResetter2.playWhenReady = true;
                            playbackResetter2.buffering = true;
                        }
                    } else if (fullscreenAdView4.vpaidWebView != null) {
                        WebViews.evaluateScript(fullscreenAdView4.vpaidWebView, "instance.play();", null);
                    }
                    this.view.placeholder.setVisibility(8);
                    this.view.refreshControls();
                    // This break ends the switch, so code 1 does not fall into code 2.
                    break;
                }
            case 2:
                synchronized (this.view.lock) {
                    this.view.onCommandReceived();
                    FullscreenAdView fullscreenAdView5 = this.view;
                    // Code 2 pauses; playing is cleared only when there was a player or a WebView
                    // to pause.
                    if (!fullscreenAdView5.vpaid) {
                        fullscreenAdView5.controls.setPlaying(false);
                        PlaybackResetter playbackResetter3 = this.view.resetter;
                        if (playbackResetter3 != null) {
                            FullscreenAdView owner = playbackResetter3.videoView;
                            FullscreenAdView.setPlaybackActive(owner, false);
                            // ActionRunnable code 29 goes to controller.q before play-when-ready
                            // is turned off.
                            owner.controller.q(new ActionRunnable(playbackResetter3, 29), false);
                            playbackResetter3.player.setPlayWhenReady(false);
                            playbackResetter3.playWhenReady = false;
                            this.view.playing = false;
                        }
                    } else {
                        WebView webView = fullscreenAdView5.vpaidWebView;
                        if (webView != null) {
                            WebViews.evaluateScript(webView, "instance.pause();", null);
                            this.view.playing = false;
                        }
                    }
                    this.view.refreshControls();
                }
                break;
            case 3:
                synchronized (this.view.lock) {
                    PlaybackResetter playbackResetter4 = this.view.resetter;
                    if (playbackResetter4 != null) {
                        VideoPlayer player = playbackResetter4.player;
                        // Code 3 rewinds to position 0 of the current item under the lock, then
                        // updates the UI outside it.
                        player.seekTo(player.getCurrentItemIndex(), 0L);
                    }
                    this.view.controls.setCurrentPosition(0);
                    this.view.updatePlaybackState();
                }
                if (!this.view.controller.D()) {
                    this.view.showVideoLayer();
                }
                this.view.controls.setActionLayerVisible(false);
                FullscreenAdView fullscreenAdView7 = this.view;
                // The replay state is shown unless a VPAID ad has not completed yet.
                fullscreenAdView7.controls.showReplayState(!(fullscreenAdView7.vpaid && !fullscreenAdView7.completed));
                this.view.controller.x(3);
                FullscreenAdView fullscreenAdView8 = this.view;
                if (fullscreenAdView8.eventQueue != null) {
                    fullscreenAdView8.eventQueue.track(SCSConstants$VideoEvent.REWIND);
                    break;
                }
                break;
            case 4:
                this.view.prepareLayout();
                this.view.prepareOverlay();
                break;
            case 5:
                FullscreenAdView fullscreenAdView9 = this.view;
                // Code 5 only touches a thumbnail that is not GONE (8). It turns INVISIBLE (4)
                // when the call on the context returns 0, and VISIBLE otherwise.
                if (fullscreenAdView9.thumbnail.getVisibility() != 8) {
                    if (com.ibm.icu.impl.k0_2.d(fullscreenAdView9.getContext()) == 0) {
                        fullscreenAdView9.thumbnail.setVisibility(4);
                        break;
                    } else {
                        fullscreenAdView9.thumbnail.setVisibility(0);
                        break;
                    }
                }
                break;
            case 6:
                this.view.controls.setVisibility(8);
                this.view.controls.setReplayEnabled(false);
                // Code 6 hides the controls and disables replay; the close button stays VISIBLE
                // only for VPAID.
                this.view.closeButton.setVisibility(this.view.vpaid ? 0 : 8);
                break;
            case 7:
                this.view.setBackgroundColor(this.view.videoElement.X);
                break;
            case 8:
                // Code 8 builds the video surface once. It is a TextureView with
                // BlurTextureListener and ActionRunnable code 24, or a SurfaceView when textures
                // are off.
                if (this.view.useTextureView) {
                    if (this.view.textureView == null) {
                        FullscreenAdView fullscreenAdView10 = this.view;
                        fullscreenAdView10.textureView = new TextureView(fullscreenAdView10.getContext());
                        this.view.textureView.setId(R.id.sas_native_video_view);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                        this.view.textureView.setLayoutParams(layoutParams);
                        ((TextureView) this.view.textureView).setSurfaceTextureListener(new BlurTextureListener(this));
                        this.view.controller.q(new ActionRunnable(this, 24), false);
                    }
                } else {
                    FullscreenAdView fullscreenAdView11 = this.view;
                    if (fullscreenAdView11.videoSurface == null) {
                        // p0 picks the touch-driven AdViewWrapper, whose panning stays off until
                        // the ad completes, and shows the reset button.
                        if (fullscreenAdView11.videoElement.p0) {
                            FullscreenAdView fullscreenAdView12 = this.view;
                            TouchableViewHolder panoramaView = new AdViewWrapper(this, fullscreenAdView12.getContext());
                            fullscreenAdView12.videoSurface = panoramaView;
                            if (!fullscreenAdView12.completed) {
                                panoramaView.setPanEnabled(false);
                            }
                            ((TouchableViewHolder) this.view.videoSurface).setResetButton(this.view.resetButton);
                            this.view.resetButton.setVisibility(0);
                        } else {
                            FullscreenAdView fullscreenAdView14 = this.view;
                            fullscreenAdView14.videoSurface = new SurfaceView(fullscreenAdView14.getContext());
                        }
                        if (BaseAdView2.useMediaOverlay) {
                            this.view.videoSurface.setZOrderMediaOverlay(true);
                        }
                        // 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
                        this.view.videoSurface.getHolder().setType(3);
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
                        this.view.videoSurface.setLayoutParams(layoutParams2);
                        this.view.videoSurface.getHolder().addCallback(new SurfaceStateListener(this));
                        // Index 0 puts the surface beneath every other child of the container.
                        this.view.container.addView(this.view.videoSurface, 0);
                    }
                }
                break;
            case 9:
                attachSurface();
                break;
            case 10:
                refreshDisplay();
                break;
            case 11:
                // Codes 11 and 12 mark playback as started and stopped; controller.x gets 1 or 2
                // only for non-VPAID ads.
                this.view.onBufferingStarted();
                FullscreenAdView fullscreenAdView15 = this.view;
                if (!fullscreenAdView15.vpaid) {
                    fullscreenAdView15.controller.x(1);
                }
                this.view.playing = true;
                break;
            case 12:
                FullscreenAdView fullscreenAdView16 = this.view;
                fullscreenAdView16.playing = false;
                fullscreenAdView16.updatePlaybackState();
                FullscreenAdView fullscreenAdView17 = this.view;
                if (!fullscreenAdView17.vpaid) {
                    fullscreenAdView17.controller.x(2);
                    break;
                }
                break;
            case 13:
                FullscreenAdView fullscreenAdView18 = this.view;
                // In code 13, when i() holds, an ad at its end stays stopped; otherwise it is
                // marked playing with auto-play and controls on. When i() does not hold, the
                // placeholder is shown unless the ad is VPAID.
                if (fullscreenAdView18.videoElement.i()) {
                    FullscreenAdView fullscreenAdView19 = this.view;
                    if (fullscreenAdView19.endReached) {
                        fullscreenAdView19.playing = false;
                        fullscreenAdView19.updatePlaybackState();
                    } else {
                        fullscreenAdView19.playing = true;
                        fullscreenAdView19.autoPlayOnLoad = true;
                        fullscreenAdView19.showControls = true;
                    }
                } else {
                    fullscreenAdView18.placeholder.setVisibility(fullscreenAdView18.vpaid ? 8 : 0);
                    this.view.showControls = true;
                    break;
                }
                break;
            default:
                // Any code outside 0 to 13 releases the player.
                releasePlayer();
                break;
        }
    }
}
