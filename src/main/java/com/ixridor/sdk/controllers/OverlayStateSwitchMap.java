/*
 * Maps each VideoOverlayStateController$State ordinal to a case number: PREPARING 1, NO_VIDEO 2,
 * PAUSED 3, PLAYING 4, PLAYBACK_COMPLETE 5. The array length comes from values() at class load, so
 * any other constant keeps slot 0. Each store catches NoSuchFieldError on its own, so one constant
 * missing at run time does not stop the others.
 */
package com.ixridor.sdk.controllers;

public abstract class OverlayStateSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State = new int[VideoOverlayStateController$State.values().length];

    static {
        try {
            $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State[VideoOverlayStateController$State.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State[VideoOverlayStateController$State.NO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State[VideoOverlayStateController$State.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State[VideoOverlayStateController$State.PLAYING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$controllers$VideoOverlayStateController$State[VideoOverlayStateController$State.PLAYBACK_COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
