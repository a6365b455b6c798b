/*
 * Works out visibility and volume from lifecycle state, window focus and visibility ratio, and
 * pushes any change to a VideoControls listener.
 */
package com.ixridor.sdk.controllers;

import java.io.Serializable;

public class VisibilityStateController implements Serializable {
    public boolean visible;
    public boolean windowFocused = false;
    public float lastVisibilityRatio;
    public WorldState worldState = WorldState.UNDEFINED;
    public float visibilityRatio;
    public transient VideoControls listener;

    public VisibilityStateController(VideoControls videoControls) {
        listener = videoControls;
    }

    public final void updateVisibility() {
        // Visible only when resumed and focused. The new visible value is passed straight to
        // setMuted, and only when it changes.
        boolean newVisibility = worldState == WorldState.ON_RESUME && windowFocused;
        if (visible != newVisibility) {
            visible = newVisibility;
            if (listener != null) {
                listener.setMuted(newVisibility);
            }
        }
        // Outside ON_RESUME the ratio is forced to 0. For example, pausing with a ratio of 0.8
        // sends setVolume(0) once.
        if (worldState != WorldState.ON_RESUME) {
            visibilityRatio = 0;
        }
        // The float comparison is exact, so any change in ratio triggers setVolume; repeated calls
        // with no change notify nothing.
        if (lastVisibilityRatio != visibilityRatio) {
            lastVisibilityRatio = visibilityRatio;
            if (listener != null) {
                listener.setVolume(visibilityRatio);
            }
        }
    }

    public enum WorldState {
        UNDEFINED(-1),
        ON_RESUME(0),
        ON_PAUSE(1);

        private int value;

        WorldState(int value) {
            this.value = value;
        }

        /**
         * Unknown ids, such as 3, map to UNDEFINED.
         */
        public static WorldState parseType(int id) {
            switch (id) {
                default:
                case -1:
                    return UNDEFINED;
                case 0:
                    return ON_RESUME;
                case 1:
                    return ON_PAUSE;
            }
        }

        public int getValue() {
            return this.value;
        }
    }
}
