/*
 * Callback that CloseButtonClickListener invokes when its view is clicked and a listener is set.
 */
package com.ixridor.sdk.controllers;

public interface CloseClickListener {
    void onCloseClicked();
}
