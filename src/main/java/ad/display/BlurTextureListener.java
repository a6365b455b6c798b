/*
 * Handles the FullscreenAdView's TextureView surface. It keeps the first SurfaceTexture on the
 * view so a recreated TextureView can be given it back. On each new frame it copies the picture
 * into a downscaled bitmap, which may be blurred with RenderScript and tinted before frameView
 * shows it. The texture is handed to the player through a VideoCommandTask with code 9, which
 * attaches it under the view's lock. Frame work synchronizes on the view object itself. The
 * bitmaps and RenderScript objects are created lazily on the first qualifying frame and reused
 * afterwards.
 */
package ad.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.TextureView;

import app.logging.Logger;

import com.smartadserver.android.library.model.SASNativeVideoAdElement;

public final class BlurTextureListener implements TextureView.SurfaceTextureListener {
    public final VideoCommandTask commandRunner;

    public BlurTextureListener(VideoCommandTask videoCommandTask) {
        this.commandRunner = videoCommandTask;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        VideoCommandTask videoCommandTask = this.commandRunner;
        FullscreenAdView fullscreenAdView = videoCommandTask.view;
        // Stores the texture when none is kept yet or an update is forced; forceTextureUpdate is
        // not cleared here.
        if (fullscreenAdView.surfaceTexture == null || fullscreenAdView.forceTextureUpdate) {
            if (fullscreenAdView.forceTextureUpdate) {
                Logger.getInstance().debug("u1", "Force texture update !!");
            }
            videoCommandTask.view.surfaceTexture = surfaceTexture;
            // Code 9 makes a VideoCommandTask run attachSurface; it is handed to controller.q only
            // while surfaceReady is false.
            if (!videoCommandTask.view.surfaceReady) {
                videoCommandTask.view.controller.q(new VideoCommandTask(videoCommandTask.view, 9), false);
                return;
            }
            return;
        }
        // When a texture is already kept, a recreated TextureView gets the kept one back, so
        // playback keeps its original surface.
        if (((TextureView) videoCommandTask.view.textureView).getSurfaceTexture() != videoCommandTask.view.surfaceTexture) {
            ((TextureView) videoCommandTask.view.textureView).setSurfaceTexture(videoCommandTask.view.surfaceTexture);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger.getInstance().debug("u1", "onSurfaceTextureDestroyed");
        // Returning false tells TextureView not to release the SurfaceTexture, which the view
        // still holds for reattachment.
        return false;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.getInstance().debug("u1", "onSurfaceTextureSizeChanged");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Stamped on every frame, before any overlay check.
        this.commandRunner.view.lastFrameTime = System.currentTimeMillis();
        FullscreenAdView fullscreenAdView = this.commandRunner.view;
        synchronized (fullscreenAdView) {
            if (fullscreenAdView.resetter != null && fullscreenAdView.videoWidth > 0 && fullscreenAdView.videoHeight > 0) {
                int blurRadius = fullscreenAdView.videoElement.e0;
                // Frames are captured only while the overlay is enabled and the placeholder is
                // VISIBLE (0).
                if (fullscreenAdView.overlayEnabled && fullscreenAdView.placeholder.getVisibility() == 0) {
                    if (fullscreenAdView.frame == null) {
                        int videoWidth = fullscreenAdView.videoWidth;
                        int videoHeight = fullscreenAdView.videoHeight;
                        // Scale is 1 without blur, i0 for a radius up to 4 and h0 above 4, and the
                        // radius is then divided by it. For example, radius 10 with h0 of 4 gives
                        // scale 4, radius 2, and 320x180 bitmaps for a 1280x720 video.
                        int scale = blurRadius <= 0 ? 1 : fullscreenAdView.videoElement.i0;
                        if (blurRadius > 4) {
                            scale = fullscreenAdView.videoElement.h0;
                        }
                        if (blurRadius > 0) {
                            blurRadius = Math.max(blurRadius / scale, 1);
                        }
                        int frameWidth = videoWidth / scale;
                        int frameHeight = videoHeight / scale;
                        fullscreenAdView.frame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                        if (blurRadius > 0) {
                            // The second bitmap exists only when blurring, to back the output
                            // allocation.
                            fullscreenAdView.blurredFrame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                        }
                        fullscreenAdView.frameView.setImageBitmap(fullscreenAdView.frame);
                        fullscreenAdView.frameCanvas = new Canvas(fullscreenAdView.frame);
                    }
                    ((TextureView) fullscreenAdView.textureView).getBitmap(fullscreenAdView.frame);
                    if (blurRadius > 0) {
                        // RenderScript is set up once, on the same frame that created the bitmaps,
                        // so the scaled radius is the one applied. On later frames the radius only
                        // decides whether to blur.
                        if (fullscreenAdView.renderScript == null) {
                            fullscreenAdView.renderScript = RenderScript.create(fullscreenAdView.getContext());
                            fullscreenAdView.inputAllocation = Allocation.createFromBitmap(fullscreenAdView.renderScript, fullscreenAdView.frame);
                            fullscreenAdView.outputAllocation = Allocation.createFromBitmap(fullscreenAdView.renderScript, fullscreenAdView.blurredFrame);
                            ScriptIntrinsicBlur create = ScriptIntrinsicBlur.create(fullscreenAdView.renderScript, Element.U8_4(fullscreenAdView.renderScript));
                            fullscreenAdView.blurScript = create;
                            create.setRadius(blurRadius);
                            fullscreenAdView.blurScript.setInput(fullscreenAdView.inputAllocation);
                        }
                        // 1 is Allocation.USAGE_SCRIPT, so the fresh frame is copied into the
                        // input before blurring. The blurred result is then copied back over the
                        // frame that frameView displays.
                        fullscreenAdView.inputAllocation.syncAll(1);
                        fullscreenAdView.blurScript.forEach(fullscreenAdView.outputAllocation);
                        fullscreenAdView.outputAllocation.copyTo(fullscreenAdView.frame);
                    } else {
                        int pixel = fullscreenAdView.frame.getPixel(0, 0);
                        fullscreenAdView.frame.setPixel(0, 0, pixel);
                    }
                    SASNativeVideoAdElement videoElement = fullscreenAdView.videoElement;
                    int overlayOpacity = videoElement.g0;
                    if (overlayOpacity > 0) {
                        int overlayColor = videoElement.f0;
                        // The opacity is multiplied by 2.55 for the alpha: 100 gives 255 and 50
                        // gives (int) 127.5 = 127. Only the RGB channels of the color are used.
                        fullscreenAdView.frameCanvas.drawARGB((int) (overlayOpacity * 2.55d), Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor));
                    }
                    fullscreenAdView.frameView.invalidate();
                }
            }
        }
    }
}
