/*
 * Callback interface with one no-argument method, onClose, and no return value.
 */
package com.ixridor.sdk.controllers;

public interface CloseListener {
    void onClose();
}
