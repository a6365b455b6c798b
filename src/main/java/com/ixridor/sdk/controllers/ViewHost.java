/*
 * The view-group operations an ad host has to offer: its context, adding and removing child views,
 * and posting or cancelling delayed runnables.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHost {

    Context getContext();

    void addView(View v, ViewGroup.LayoutParams params);

    void removeView(View currentView);

    boolean postDelayed(Runnable runnable, long delay);

    boolean removeCallbacks(Runnable action);
}
