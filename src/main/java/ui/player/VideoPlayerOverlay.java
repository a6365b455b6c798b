/*
 * Base class for video player overlays. Subclasses supply the layout, control views, mute,
 * visibility, player-state and restore handling, plus an icon helper. bindOverlay finds the
 * overlay container and, inside an Activity, keeps its side padding in step with the fullscreen
 * flag through a decor-view listener. ClickDispatcher and SeekBarProgressListener ignore input
 * while playerControls is null.
 */
package ui.player;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import co.braterix.R;

import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.controllers.k1_2;
import com.ixridor.sdk.network.entities.AdformEnum;

public abstract class VideoPlayerOverlay {

    public final AdformEnum.VideoPlayerType playerType;
    public final OverlayIconResources overlayHelper;

    public k1_2 playerControls;
    public com.ixridor.sdk.controllers.d sdkController;

    public View controlViews[];
    public View overlayContainer;

    public VideoPlayerOverlay(AdformEnum.VideoPlayerType playerType) {
        this.playerType = playerType;
        // createOverlayHelper is a subclass override called from this constructor. It runs before
        // the subclass's own fields are initialized, so it must not depend on them.
        this.overlayHelper = createOverlayHelper();
    }

    public abstract View[] getControlViews();

    public abstract int getOverlayLayoutId();

    public abstract void setAudioMuted(boolean flag);

    public abstract void setControlsVisible(boolean flag);

    public abstract void onPlayerStateChanged(MediaPlayerController.MPState mpstate);

    public abstract OverlayIconResources createOverlayHelper();

    public void bindOverlay(ViewGroup viewgroup, Button button) {
        overlayContainer = viewgroup.findViewById(R.id.player_overlay_container);
        if (viewgroup.getContext() instanceof Activity) {
            Activity activity = (Activity) viewgroup.getContext();
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, activity));
            // Applied once now so the padding is right before the first visibility change arrives.
            applySystemUiPadding(activity, activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    public abstract void restoreState(SparseArray sparsearray);

    public final void applySystemUiPadding(Activity activity, int visibility) {
        // flag 4 is View.SYSTEM_UI_FLAG_FULLSCREEN
        boolean notFullscreen = (visibility & 4) == 0;
        if (notFullscreen) {
            if (overlayContainer != null) {
                float density = activity.getResources().getDisplayMetrics().density;
                // Converts 20 dp to pixels and rounds down: density 2.625 gives 52.5, so 52 px on
                // the left and right.
                int paddingPx = (int) Math.floor(20F * density);
                overlayContainer.setPadding(paddingPx, 0, paddingPx, 0);
            }
        } else if (overlayContainer != null) {
            overlayContainer.setPadding(0, 0, 0, 0);
        }
    }
}
