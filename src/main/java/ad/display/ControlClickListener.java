/*
 * Click handler that calls one of the fullscreen view's control handlers, picked by a fixed action
 * number.
 */
package ad.display;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {

    public final int action;
    public final FullscreenAdView target;

    public ControlClickListener(FullscreenAdView target, int action) {

        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // 0 and 1 call the primary and secondary handlers; 2 calls the toggle with true, and any
        // other value calls it with false.
        switch (action) {
            case 0:
                target.handlePrimaryAction();
                break;
            case 1:
                target.handleSecondaryAction();
                break;
            case 2:
                target.handleToggleAction(true);
                break;
            default:
                target.handleToggleAction(false);
                break;
        }
    }
}
