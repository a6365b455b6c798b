/*
 * Pairs an application listener with an AdViewHolder built for one slot, and sets the holder's
 * listener to a ControllerHolder wrapping this controller.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import interstitial.InterstitialAdListener;

public final class AdLoaderController {

    public final transient AdViewHolder viewHolder;
    public final transient InterstitialAdListener listener;
    /**
     * Set back to false by ViewStateHandler.onClosed before it reports a failed load.
     */
    public boolean loading = false;

    public AdLoaderController(Context context, String slotName, InterstitialAdListener applicationListener, InterstitialAdListener externalListener) {
        final ControllerHolder controllerListener = new ControllerHolder(this);
        listener = applicationListener;
        viewHolder = new AdViewHolder(context, slotName, externalListener);
        viewHolder.listener = controllerListener;
    }
}
