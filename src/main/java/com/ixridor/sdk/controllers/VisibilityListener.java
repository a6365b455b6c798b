/*
 * Callback with separate no-argument methods for being shown and being hidden.
 */
package com.ixridor.sdk.controllers;

public interface VisibilityListener {
    void onShown();

    void onHidden();
}
