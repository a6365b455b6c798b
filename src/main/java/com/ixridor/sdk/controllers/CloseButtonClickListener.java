/*
 * Forwards a click on any view to the CloseClickListener held by the given ControlsController, and
 * does nothing when that listener is unset.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final ControlsController overlay;

    public CloseButtonClickListener(ControlsController overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the controller at click time, so a listener set after this
        // object was built still receives the click.
        CloseClickListener listener = (CloseClickListener) this.overlay.closeListener;
        if (listener != null) {
            listener.onCloseClicked();
        }
    }
}
