/*
 * Copies a SurfaceHolder's lifecycle into a ContainerSizeController's surface state, CREATED or
 * DESTROYED, ignoring format and size changes.
 */
package com.ixridor.sdk.controllers;

import android.view.SurfaceHolder;

import com.ixridor.sdk.entities.SurfaceState;

public final class SurfaceCallback implements SurfaceHolder.Callback {

    public final ContainerSizeController surfaceController;

    public SurfaceCallback(ContainerSizeController surfaceContainer) {
        surfaceController = surfaceContainer;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ContainerSizeController.setSurfaceState(surfaceController, SurfaceState.CREATED);
        // Keeps the new surface below its window rather than on top of it, so views drawn in the
        // window show over it.
        surfaceController.surfaceView.setZOrderOnTop(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ContainerSizeController.setSurfaceState(surfaceController, SurfaceState.DESTROYED);
    }
}
