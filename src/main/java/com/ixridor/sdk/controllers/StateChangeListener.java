/*
 * Callback that reports a visibility change as one boolean, true meaning visible.
 */
package com.ixridor.sdk.controllers;

public interface StateChangeListener {
    void onVisibilityChanged(boolean visible);
}
