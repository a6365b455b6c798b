/*
 * Maps ForcedOrientation ordinals to case numbers, LANDSCAPE to 1 and PORTRAIT to 2, with every
 * other slot left at 0. Each store catches NoSuchFieldError on its own, so a missing constant
 * leaves only its own slot unset.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.network.entities.AdformEnum;

public abstract class ForcedOrientationSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$network$entities$AdformEnum$ForcedOrientation = new int[AdformEnum.ForcedOrientation.values().length];

    static {
        try {
            $SwitchMap$com$adform$sdk$network$entities$AdformEnum$ForcedOrientation[AdformEnum.ForcedOrientation.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$network$entities$AdformEnum$ForcedOrientation[AdformEnum.ForcedOrientation.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
