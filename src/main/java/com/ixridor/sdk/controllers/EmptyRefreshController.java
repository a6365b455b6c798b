/*
 * RefreshController that passes null for both extra constructor arguments and makes startRefresh
 * and pauseRefresh do nothing.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

public class EmptyRefreshController extends RefreshController {
    public EmptyRefreshController(Context context) {
        super(context, null, null);
    }

    @Override
    public final void startRefresh() {

    }

    @Override
    public final void pauseRefresh() {

    }
}
