/*
 * Observer that passes each notified argument to the refresh controller's banner view as a load
 * result, and skips it while no ad host is set.
 */
package com.ixridor.sdk.controllers;

import java.util.Observable;
import java.util.Observer;

public final class RefreshObserver implements Observer {

    public final RefreshController refreshController;

    public RefreshObserver(RefreshController controller) {
        refreshController = controller;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (refreshController.adHost != null) {
            refreshController.adHost.bannerView.onLoadResult(arg);
        }
    }
}
