/*
 * Maps VideoPlayerSkinType ordinals to case numbers, DEFAULT 1 and MINIMAL 2, with other slots at
 * 0. Each store catches NoSuchFieldError on its own, so a missing constant leaves only its own
 * slot unset.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.network.entities.AdformEnum;

public abstract class VideoSkinSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$network$entities$AdformEnum$VideoPlayerSkinType = new int[AdformEnum.VideoPlayerSkinType.values().length];

    static {
        try {
            $SwitchMap$com$adform$sdk$network$entities$AdformEnum$VideoPlayerSkinType[AdformEnum.VideoPlayerSkinType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$network$entities$AdformEnum$VideoPlayerSkinType[AdformEnum.VideoPlayerSkinType.MINIMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
