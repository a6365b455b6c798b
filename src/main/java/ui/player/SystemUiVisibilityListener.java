/*
 * Forwards each system UI visibility change to the overlay's applySystemUiPadding, together with
 * the Activity captured at construction, so the padding follows the fullscreen flag as it toggles.
 */
package ui.player;

import android.app.Activity;
import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final VideoPlayerOverlay owner;
    public final Activity activity;

    public SystemUiVisibilityListener(VideoPlayerOverlay owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        owner.applySystemUiPadding(activity, visibility);
    }
}
