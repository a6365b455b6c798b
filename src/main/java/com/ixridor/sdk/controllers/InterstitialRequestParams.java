/*
 * Supplies the parameters of an interstitial contract request and handles its outcome, all through
 * one InterstitialContractLoaderController. Getters pass through the controller's context, tag
 * ids, headers, params and keyword list, or return fixed values. A response stores the returned
 * entity and signals readiness. An error clears the started flag and the entity before reporting.
 * applyContract stores a given entity and routes it by type.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.location.Location;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.utils.AdSize;
import common.Checks;
import device.DeviceUtils;
import location.LocationProvider;
import app.ads.network.AdServingResult;
import app.ads.network.ContractErrorListener;
import app.ads.network.ContractRequest;
import network.ErrorListener;
import app.ads.network.NetworkError;

import java.util.ArrayList;
import java.util.HashMap;

public final class InterstitialRequestParams implements ContractErrorListener, ErrorListener, ParameterListener {

    public final InterstitialContractLoaderController controller;

    public InterstitialRequestParams(InterstitialContractLoaderController controller) {
        this.controller = controller;
    }

    @Override
    public Context getContext() {
        return controller.context;
    }

    /**
     * Requests built from these parameters never ask for test mode.
     */
    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public AdformEnum.PlacementType getPlacementType() {
        return AdformEnum.PlacementType.INTERSTITIAL;
    }

    @Override
    public int getMasterTagId() {
        return controller.masterTagId;
    }

    @Override
    public int getInitialTagId() {
        return controller.initialTagId;
    }

    @Override
    public AdSize getDefaultSize() {
        // Fixed 1x1 default size; getSizes offers no list.
        return new AdSize(1, 1);
    }

    @Override
    public AdSize[] getSizes() {
        return null;
    }

    @Override
    public MultiValueMap getHeaders() {
        return controller.headersMap;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public ArrayList getKeywords() {
        // Keywords are the controller's contract list itself.
        return controller.contractList;
    }

    @Override
    public double getRatio() {
        return 0;
    }

    @Override
    public HashMap getExtras() {
        return null;
    }

    @Override
    public MultiValueMap getParams() {
        return controller.paramsMap;
    }

    @Override
    public Location getLocation() {
        // Reads the location field of the LocationProvider for the controller's context.
        return (Location) LocationProvider.from(controller.context).location;
    }

    /**
     * The entity is stored on the controller before the value is checked and onReady is called.
     * With no listener, the entity is only stored and checked.
     */
    @Override
    public void onResponse(ContractRequest src, AdServingResult result) {
        final Object value = result.value;
        // The cast throws ClassCastException when the value isn't a ContractEntity, before
        // anything else runs.
        controller.contractEntity = (ContractEntity) value;
        final AdLoadCallback callback = controller.listener;
        Checks.check(value);
        if (callback != null) {
            callback.onReady();
        }
    }

    @Override
    public void onError(NetworkError error) {
        // The same text, a fixed prefix plus the error's toString, is logged and passed to
        // onFailed.
        String text = "Error getting VAST content by URL! " + error.toString();
        DeviceUtils.log(text);
        // As on the loader's other failures, the load state is cleared before the listener is told.
        controller.started = false;
        controller.contractEntity = null;
        final AdLoadCallback callback = controller.listener;
        if (callback != null) {
            callback.onFailed(text);
        }
    }

    /**
     * Stores the entity even with no listener set. An AdServingEntity goes straight to
     * onAdReceived, while any other entity, null included, goes through Checks.check and then
     * onReady.
     */
    public void applyContract(ContractEntity contractEntity) {
        controller.contractEntity = contractEntity;
        final AdLoadCallback callback = controller.listener;
        if (callback != null) {
            if (contractEntity instanceof AdServingEntity) {
                callback.onAdReceived(((AdServingEntity) contractEntity));
            } else {
                Checks.check(contractEntity);
                callback.onReady();
            }
        }
    }
}
