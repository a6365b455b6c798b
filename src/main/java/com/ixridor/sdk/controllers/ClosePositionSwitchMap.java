/*
 * Builds a lookup table from each ClosePositionRules constant's ordinal to a fixed case number, so
 * switch code can branch on stable numbers: TOP_LEFT 1, TOP_CENTER 2, TOP_RIGHT 3, BOTTOM_LEFT 4,
 * BOTTOM_CENTER 5, BOTTOM_RIGHT 6. The array is sized from values() at class load, and any slot
 * never assigned stays 0.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.entities.ClosePositionRules;

public abstract class ClosePositionSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$entities$ClosePositionRules = new int[ClosePositionRules.values().length];

    static {
        // Each store sits in its own try, so a constant absent at run time raises
        // NoSuchFieldError, which is swallowed; that slot stays 0 and the other slots are still
        // filled.
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.TOP_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.BOTTOM_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$entities$ClosePositionRules[ClosePositionRules.BOTTOM_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
