/*
 * VAST tracking event kinds, each holding its camelCase event name, which toString returns.
 */
package com.ixridor.sdk.controllers;

import java.util.EnumSet;

public enum VASTTrackingEventHelper$Event {
    PROGRESS("progress"),
    CREATEVIEW("creativeView"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    REWIND("rewind"),
    RESUME("resume"),
    FULLSCREEN("fullscreen"),
    EXIT_FULLSCREEN("exitFullscreen"),
    CLOSE("close"),
    CLOSELINEAR("closeLinear"),
    SKIP("skip");

    public final static EnumSet<VASTTrackingEventHelper$Event> ALL = EnumSet.allOf(VASTTrackingEventHelper$Event.class);
    /**
     * Eight of the seventeen events. Progress, mute, unmute, pause, rewind, resume, fullscreen,
     * exitFullscreen and skip are left out.
     */
    public final static EnumSet<VASTTrackingEventHelper$Event> SEND_ONCE = EnumSet.of(CREATEVIEW,
            START,
            FIRST_QUARTILE,
            MIDPOINT,
            THIRD_QUARTILE,
            CLOSE,
            CLOSELINEAR,
            COMPLETE);

    String name;

    VASTTrackingEventHelper$Event(String eventName) {
        name = eventName;
    }

    /**
     * Because of this override, string concatenation and String.valueOf give "firstQuartile",
     * while name() still gives "FIRST_QUARTILE".
     */
    @Override
    public String toString() {
        return name;
    }
}
