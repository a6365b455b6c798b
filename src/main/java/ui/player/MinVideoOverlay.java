/*
 * Reduced video overlay that binds only play, audio, fullscreen, seek and skip controls, with no
 * time labels or background view, and whose createOverlayHelper returns a MinSkinIcons set.
 * Otherwise its icon switching, listener wiring and call order match DefaultVideoOverlay.
 * bindOverlay must run first, since it assigns the button fields that the other methods
 * dereference.
 */
package ui.player;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;

import co.braterix.R;

import app.activity.TouchForwarder;
import com.ixridor.sdk.controllers.AbsOverlayController$ViewShowRule;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.network.entities.AdformEnum;

public final class MinVideoOverlay extends VideoPlayerOverlay {
    /**
     * Shared by all four buttons, while seekListener handles the seek bar's progress events.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 1);
    public ImageButton playButton;
    public ImageButton audioButton;
    public ImageButton fullscreenButton;
    public Button skipButton;
    public SeekBar seekBar;
    public final SeekBarProgressListener seekListener = new SeekBarProgressListener(this, 1);

    @Override
    public final void setControlsVisible(boolean visible) {
        // Audio-on icon when true, audio-off icon when false.
        this.audioButton.setBackgroundResource(visible ? this.overlayHelper.getAudioOnIcon() : this.overlayHelper.getAudioOffIcon());
    }

    @Override
    public final void setAudioMuted(boolean muted) {
        // Fullscreen-on icon when true, fullscreen-off icon when false.
        this.fullscreenButton.setBackgroundResource(muted ? this.overlayHelper.getFullscreenOnIcon() : this.overlayHelper.getFullscreenOffIcon());
    }

    @Override
    public final void onPlayerStateChanged(MediaPlayerController.MPState playerState) {
        // Selects the icon by the state's declaration position
        switch (playerState.ordinal()) {
            // Ordinals 3 and 5 map to play, 4 to replay and 6 to pause; other ordinals keep the
            // current icon, so reordering MPState would change what is shown.
            case 3:
                playButton.setBackgroundResource(overlayHelper.getPlayIcon());
                break;
            case 4:
                playButton.setBackgroundResource(overlayHelper.getReplayIcon());
                break;
            case 5:
                playButton.setBackgroundResource(overlayHelper.getPlayIcon());
                break;
            case 6:
                playButton.setBackgroundResource(overlayHelper.getPauseIcon());
                break;
            default:
                break;
        }

    }

    @Override
    public final int getOverlayLayoutId() {
        // The layout must contain the four ids looked up in bindOverlay, or the listener calls
        // there fail on a null view.
        return R.layout.min_video_media_overlay;
    }

    public MinVideoOverlay(AdformEnum.VideoPlayerType playerType) {
        super(playerType);
    }

    @Override
    public final OverlayIconResources createOverlayHelper() {
        return new minskin.MinSkinIcons();
    }

    @Override
    public final void bindOverlay(ViewGroup overlay, Button controlButton) {
        this.skipButton = controlButton;
        this.audioButton = (ImageButton) overlay.findViewById(R.id.player_overlay_audio);
        this.fullscreenButton = (ImageButton) overlay.findViewById(R.id.player_overlay_fullscreen);
        this.playButton = (ImageButton) overlay.findViewById(R.id.player_overlay_play);
        this.seekBar = (SeekBar) overlay.findViewById(R.id.player_overlay_seekbar);
        this.skipButton.setOnClickListener(this.clickListener);
        this.audioButton.setOnClickListener(this.clickListener);
        this.fullscreenButton.setOnClickListener(this.clickListener);
        this.playButton.setOnClickListener(this.clickListener);
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        // This class passes 2 to the touch forwarder, where DefaultVideoOverlay passes 1.
        this.seekBar.setOnTouchListener(new TouchForwarder(this, 2));
        // Five views, in the order play, fullscreen, seek, audio, skip; the array is set before
        // super.bindOverlay so it is ready when the base code runs.
        this.controlViews = new View[]{this.playButton, this.fullscreenButton, this.seekBar, this.audioButton, this.skipButton};
        super.bindOverlay(overlay, controlButton);
    }

    @Override
    public final View[] getControlViews() {
        return this.controlViews;
    }

    @Override
    public final void restoreState(SparseArray views) {
        // Registers rules only for the five controls this layout has; entries for any other ids
        // already in the array are left untouched.
        views.put(R.id.player_overlay_audio, AbsOverlayController$ViewShowRule.AUDIO);
        views.put(R.id.player_overlay_fullscreen, AbsOverlayController$ViewShowRule.FULLSCREEN);
        views.put(R.id.player_overlay_seekbar, AbsOverlayController$ViewShowRule.SEEK);
        views.put(R.id.player_overlay_play, AbsOverlayController$ViewShowRule.PLAY);
        views.put(R.id.player_overlay_button_skip, AbsOverlayController$ViewShowRule.SKIP);
    }
}
