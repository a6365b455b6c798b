/*
 * Names the elements of a video overlay and keeps fixed EnumSets of common combinations of them.
 */
package com.ixridor.sdk.controllers;

import java.util.EnumSet;

public enum AbsOverlayController$ViewShowRule {
    SKIP,
    BACKGROUND,
    PLAY,
    START_TIME,
    SEEK,
    END_TIME,
    AUDIO,
    FULLSCREEN;

    public final static EnumSet<AbsOverlayController$ViewShowRule> ALL = EnumSet.allOf(AbsOverlayController$ViewShowRule.class);
    public final static EnumSet<AbsOverlayController$ViewShowRule> ALL_WO_SKIP = EnumSet.of(
            BACKGROUND,
            PLAY,
            START_TIME,
            SEEK,
            END_TIME,
            AUDIO,
            FULLSCREEN);
    /**
     * Holds every element except FULLSCREEN. SKIP is listed last, but an EnumSet iterates in
     * declaration order, so SKIP still comes first.
     */
    public final static EnumSet<AbsOverlayController$ViewShowRule> ALL_WO_FULLSCREEN = EnumSet.of(
            BACKGROUND,
            PLAY,
            START_TIME,
            SEEK,
            END_TIME,
            AUDIO,
            SKIP);
    /**
     * Holds six elements: everything but SKIP and FULLSCREEN.
     */
    public final static EnumSet<AbsOverlayController$ViewShowRule> ALL_WO_SKIP_FULLSCREEN = EnumSet.of(
            BACKGROUND,
            PLAY,
            START_TIME,
            SEEK,
            END_TIME,
            AUDIO);
    public final static EnumSet<AbsOverlayController$ViewShowRule> UNAVAILABLE = EnumSet.of(
            BACKGROUND);
    /**
     * RESET holds BACKGROUND and PLAY, while UNAVAILABLE above holds BACKGROUND alone.
     */
    public final static EnumSet<AbsOverlayController$ViewShowRule> RESET = EnumSet.of(
            BACKGROUND,
            PLAY);

}
