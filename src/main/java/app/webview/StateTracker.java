/*
 * Tracks which of six named configuration properties have been received, as name-to-Boolean
 * entries, and whether completion has already been handled.
 */
package app.webview;

import ad.view.LoadListenerAdapter;

import java.util.HashMap;

public final class StateTracker {
    public boolean dirty;
    public HashMap states;
    public MraidLoadListener listener;

    public StateTracker(LoadListenerAdapter adapter) {
        super();
        this.dirty = false;
        this.listener = adapter;
        this.resetStates();
    }

    /**
     * With no arguments all six entries become false, meaning pending. With any arguments all
     * start true and only the listed codes are set false; e.g. resetStates(2, 6) leaves just
     * screenSize and state pending. Codes other than 0, 1, 2, 3, 5 and 6 are ignored.
     */
    public void resetStates(int... pendingStates) {
        this.dirty = false;
        // The map is created once and reused, so extra entries added elsewhere survive a reset.
        if(this.states == null) {
            this.states = new HashMap();
        }

        boolean presence = pendingStates.length > 0;
        this.states.put("screenSize", Boolean.valueOf(presence));
        this.states.put("maxSize", Boolean.valueOf(presence));
        this.states.put("defaultPosition", Boolean.valueOf(presence));
        this.states.put("currentPosition", Boolean.valueOf(presence));
        this.states.put("state", Boolean.valueOf(presence));
        this.states.put("placementType", Boolean.valueOf(presence));
        int i;
        for(i = 0; i < pendingStates.length; ++i) {
            switch(pendingStates[i]) {
                case 5: {
                    this.states.put("placementType", Boolean.valueOf(false));
                    break;
                }
                case 6: {
                    this.states.put("state", Boolean.valueOf(false));
                    break;
                }
                case 3: {
                    this.states.put("maxSize", Boolean.valueOf(false));
                    break;
                }
                case 2: {
                    this.states.put("screenSize", Boolean.valueOf(false));
                    break;
                }
                case 1: {
                    this.states.put("defaultPosition", Boolean.valueOf(false));
                    break;
                }
                case 0: {
                    this.states.put("currentPosition", Boolean.valueOf(false));
                    break;
                }
            }
        }
    }
}
