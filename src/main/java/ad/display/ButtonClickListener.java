/*
 * Click handler that turns a fixed action number into a ScrollContext dispatch code.
 */
package ad.display;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ScrollContext target;

    public ButtonClickListener(ScrollContext target, int action) {

        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Actions 0 to 4 map to dispatch codes 3, 0, 1, 5 and 6; action 1, for example, dispatches
        // 0.
        switch (action) {
            case 0:
                ScrollContext.dispatch(target, 3);
                break;
            case 1:
                ScrollContext.dispatch(target, 0);
                break;
            case 2:
                ScrollContext.dispatch(target, 1);
                break;
            case 3:
                ScrollContext.dispatch(target, 5);
                break;
            case 4:
                ScrollContext.dispatch(target, 6);
                break;
            // Any other action first flips the target's muted flag and then dispatches 8, so the
            // dispatch comes after the mute state has changed.
            default:
                target.setMuted(!target.muted);
                ScrollContext.dispatch(target, 8);
                break;
        }
    }
}
