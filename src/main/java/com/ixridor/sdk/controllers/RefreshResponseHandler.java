/*
 * Handles a refresh contract request: a response's value goes to the ad host's banner view as a
 * load result, and an error is only logged.
 */
package com.ixridor.sdk.controllers;

import device.DeviceUtils;
import app.ads.network.AdServingResult;
import app.ads.network.ContractErrorListener;
import app.ads.network.ContractRequest;
import network.ErrorListener;
import app.ads.network.NetworkError;

public final class RefreshResponseHandler implements ContractErrorListener, ErrorListener {

    public final RefreshController refreshController;

    public RefreshResponseHandler(RefreshController controller) {
        refreshController = controller;
    }

    @Override
    public void onResponse(ContractRequest src, AdServingResult result) {
        refreshController.adHost.bannerView.onLoadResult(result.value);
    }

    @Override
    public void onError(NetworkError error) {
        // Errors are logged as two lines and never reach the banner view or change any state.
        DeviceUtils.log("Error getting VAST content by URL!");
        DeviceUtils.log(error.toString());
    }
}
