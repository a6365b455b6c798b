/*
 * Video overlay states, from no video to playback complete.
 */
package com.ixridor.sdk.controllers;

public enum VideoOverlayStateController$State {
    NO_VIDEO,
    PREPARING,
    PAUSED,
    PLAYING,
    PLAYBACK_COMPLETE
}
