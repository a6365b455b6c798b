package com.ixridor.sdk.entities;

/**
 * Whether the video surface exists: between surfaceCreated and surfaceDestroyed it is CREATED.
 */
public enum SurfaceState {
    CREATED,
    DESTROYED
}
