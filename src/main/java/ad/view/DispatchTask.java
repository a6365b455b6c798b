/*
 * Runs one deferred update that applies a boolean flag to a target object, with the type code
 * choosing both the target's class and what the flag does. Code 0 passes the flag into the
 * container's nested controller. Code 1 reports a fullscreen or normal player state to a
 * media-events session. Code 2 toggles state-change events on an expandable ad view, and any other
 * code shows or hides a scroll context's view.
 */
package ad.view;

import android.view.View;

import com.iab.omid.library.smartadserver1.adsession.media.PlayerState;

import app.sas.view.ExpandableAdState;
import display.ScrollContext;
import ad.measurement.AdSessionWrapper;

public final class DispatchTask implements Runnable {
    // selects how target and flag are applied in run()
    public final int type;
    /**
     * Must be of the class that type expects, or the cast in run() throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;

    public DispatchTask(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ContainerBinding) target).container.l.c.c(this.flag);
                break;
            case 1:
                // An IllegalStateException from the media-events call is printed and swallowed, so
                // that exception does not escape run().
                try {
                    if (((AdSessionWrapper) target).mediaEvents != null) {
                        PlayerState state = this.flag ? PlayerState.FULLSCREEN : PlayerState.NORMAL;
                        ((AdSessionWrapper) this.target).mediaEvents.playerStateChange(state);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ((ExpandableAdState) target).adView.setEnableStateChangeEvent(this.flag);
                break;
            default:
                // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout
                // space.
                int visibility = this.flag ? View.VISIBLE : View.GONE;
                ((ScrollContext) this.target).v.setVisibility(visibility);
                break;
        }
    }
}
