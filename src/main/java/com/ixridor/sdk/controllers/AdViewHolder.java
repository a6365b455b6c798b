/*
 * Holds one slot's shared state: the context, slot name, loaded BannerContainer, listener to
 * notify and a cached screen size. ViewStateHandler instances built in the constructor with modes
 * 0 and 2 read and write this state.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import ad.view.BannerContainer;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import interstitial.InterstitialAdListener;

public final class AdViewHolder {

    public final String slotName;
    public final boolean animated;
    public final AdformEnum.AnimationType animationType = AdformEnum.AnimationType.FADE;
    public final transient Context context;
    public transient BannerContainer mediaObject;
    public transient ControllerHolder listener;
    /**
     * Filled on first request and then reused by a ViewStateHandler whose mode isn't 2.
     */
    public Dimen fullScreenSize;

    public AdViewHolder(Context context, String slotName, InterstitialAdListener externalListener) {
        animated = true;
        // the handlers are created but not kept
        new ViewStateHandler(this, 0);
        new ViewStateHandler(this, 2);
        this.context = context;
        this.slotName = slotName;
    }
}
