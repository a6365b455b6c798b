/*
 * Sets the playback volume as a float and turns mute on or off.
 */
package com.ixridor.sdk.controllers;

public interface VideoControls {
    void setVolume(float volume);

    void setMuted(boolean muted);
}
