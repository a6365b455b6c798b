/*
 * Seek bar listener for the video overlays, where kind picks the overlay subclass: MinVideoOverlay
 * for any nonzero kind and DefaultVideoOverlay for 0. A progress change is acted on only when it
 * comes from the user and playerControls is set, and then it reaches the controller held in
 * container.r. Touch start and stop are ignored.
 */
package ui.player;

import android.widget.SeekBar;

import ad.view.PlayerActions;

import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.controllers.k1_2;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final VideoPlayerOverlay overlay;

    public SeekBarProgressListener(VideoPlayerOverlay overlay, int kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int k = kind;
        VideoPlayerOverlay ov = overlay;

        // A kind that does not match the overlay's real class throws ClassCastException on the
        // first progress change.
        if (k != 0) {
            k1_2 marker = ((MinVideoOverlay) ov).playerControls;
            if (marker != null && fromUser) {
                // the controller is looked up but not used
                MediaPlayerController controller = ((PlayerActions) marker).container.r;
            }
        } else {
            k1_2 marker = ((DefaultVideoOverlay) ov).playerControls;
            if (marker != null && fromUser) {
                // the controller is looked up but not used
                MediaPlayerController controller = ((PlayerActions) marker).container.r;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
