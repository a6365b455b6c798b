/*
 * Full video overlay that binds eight control views from its layout, wires them to shared click,
 * seek and touch handlers, and swaps button backgrounds using overlayHelper's icons. bindOverlay
 * must run before any icon-updating method, since the button fields stay null until it assigns
 * them. restoreState maps each of the layout's control ids to a show rule for the base controller.
 */
package ui.player;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import co.braterix.R;

import app.activity.TouchForwarder;
import com.ixridor.sdk.controllers.AbsOverlayController$ViewShowRule;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.network.entities.AdformEnum;

public final class DefaultVideoOverlay extends VideoPlayerOverlay {
    /**
     * One dispatcher instance serves the skip, audio, fullscreen and play buttons.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 0);
    public ImageButton playButton;
    public ImageButton audioButton;
    public View controlBackground;
    public ImageButton fullscreenButton;
    public Button skipButton;
    public TextView startTimeView;
    public TextView endTimeView;
    public SeekBar seekBar;
    public final SeekBarProgressListener seekListener = new SeekBarProgressListener(this, 0);

    /**
     * Sets the audio button's background: the audio-on icon for true, the audio-off icon for
     * false.
     */
    @Override
    public final void setControlsVisible(boolean visible) {
        this.audioButton.setBackgroundResource(visible ? this.overlayHelper.getAudioOnIcon() : this.overlayHelper.getAudioOffIcon());
    }

    /**
     * Sets the fullscreen button's background: the fullscreen-on icon for true, the fullscreen-off
     * icon for false.
     */
    @Override
    public final void setAudioMuted(boolean muted) {
        this.fullscreenButton.setBackgroundResource(muted ? this.overlayHelper.getFullscreenOnIcon() : this.overlayHelper.getFullscreenOffIcon());
    }

    @Override
    public final void onPlayerStateChanged(MediaPlayerController.MPState playerState) {
        // Selects the icon by the state's declaration position
        switch (playerState.ordinal()) {
            // Ordinals 3 and 5 both show the play icon, 4 the replay icon and 6 the pause icon;
            // any other ordinal leaves the current background unchanged, and reordering MPState's
            // constants would change this mapping.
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
        // The layout must contain every id looked up in bindOverlay; findViewById returns null for
        // a missing id, and the listener calls there would then throw.
        return R.layout.default_video_media_overlay;
    }

    public DefaultVideoOverlay(AdformEnum.VideoPlayerType playerType) {
        super(playerType);
    }

    @Override
    public final OverlayIconResources createOverlayHelper() {
        return new defaultskin.UserTypeConverter();
    }

    @Override
    public final void bindOverlay(ViewGroup overlay, Button controlButton) {
        // The skip button comes from the caller rather than the layout, yet restoreState still
        // registers a rule for player_overlay_button_skip.
        this.skipButton = controlButton;
        this.controlBackground = overlay.findViewById(R.id.user_control_background);
        this.audioButton = (ImageButton) overlay.findViewById(R.id.player_overlay_audio);
        this.fullscreenButton = (ImageButton) overlay.findViewById(R.id.player_overlay_fullscreen);
        this.playButton = (ImageButton) overlay.findViewById(R.id.player_overlay_play);
        this.startTimeView = (TextView) overlay.findViewById(R.id.player_overlay_time);
        this.endTimeView = (TextView) overlay.findViewById(R.id.player_overlay_length);
        this.seekBar = (SeekBar) overlay.findViewById(R.id.player_overlay_seekbar);
        this.skipButton.setOnClickListener(clickListener);
        this.audioButton.setOnClickListener(clickListener);
        this.fullscreenButton.setOnClickListener(clickListener);
        this.playButton.setOnClickListener(clickListener);
        this.seekBar.setOnSeekBarChangeListener(seekListener);
        this.seekBar.setOnTouchListener(new TouchForwarder(this, 1));
        // Built before super.bindOverlay so the array is already set when the base implementation
        // runs; getControlViews returns this same array.
        this.controlViews = new View[]{this.playButton, this.fullscreenButton, this.startTimeView, this.endTimeView, this.seekBar, this.audioButton, this.controlBackground, this.skipButton};
        super.bindOverlay(overlay, controlButton);
    }

    @Override
    public final View[] getControlViews() {
        return this.controlViews;
    }

    @Override
    public final void restoreState(SparseArray views) {
        // Adds one entry per control id; SparseArray.put replaces any existing entry with the same
        // key, so repeated calls still leave exactly eight entries for these ids.
        views.put(R.id.user_control_background, AbsOverlayController$ViewShowRule.BACKGROUND);
        views.put(R.id.player_overlay_audio, AbsOverlayController$ViewShowRule.AUDIO);
        views.put(R.id.player_overlay_fullscreen, AbsOverlayController$ViewShowRule.FULLSCREEN);
        views.put(R.id.player_overlay_time, AbsOverlayController$ViewShowRule.START_TIME);
        views.put(R.id.player_overlay_length, AbsOverlayController$ViewShowRule.END_TIME);
        views.put(R.id.player_overlay_seekbar, AbsOverlayController$ViewShowRule.SEEK);
        views.put(R.id.player_overlay_play, AbsOverlayController$ViewShowRule.PLAY);
        views.put(R.id.player_overlay_button_skip, AbsOverlayController$ViewShowRule.SKIP);
    }
}
