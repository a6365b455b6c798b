/*
 * Receives the outcome of a contract request for a ContractLoadHolder and routes it to that
 * holder's ContractController. On error it resets the interstitial loader's started flag and
 * contract, reports the failure to the loader's callback, and logs it. On a response with a
 * non-null value it passes that value, as a ContractEntity, to applyContract. The controller is
 * read from the holder at call time, so when it is null both paths skip delivery, though errors
 * are still logged.
 */
package com.ixridor.sdk.controllers;

import cache.ResponseCache;
import com.ixridor.sdk.network.entities.ContractEntity;
import log.Logger;
import app.ads.network.AdServingResult;
import app.ads.network.ContractErrorListener;
import app.ads.network.ContractRequest;
import network.ErrorListener;
import app.ads.network.NetworkError;
import request.BaseRequest;

import java.util.HashMap;

public final class ContractLoadHandler implements ContractErrorListener, ErrorListener {
    public final ContractLoadHolder owner;

    public ContractLoadHandler(ContractLoadHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(NetworkError error) {
        String message = error.message;
        // A null message becomes empty, so the text is just the fixed prefix; a message of
        // "timeout" gives "Error loading contract. timeout".
        if (message == null) {
            message = "";
        }

        String text = "Error loading contract. ".concat(message);
        ContractController contractController = this.owner.controller;
        if (contractController != null) {
            InterstitialContractLoaderController loaderController = contractController.controller;
            // Both fields are cleared before the listener is told, so any code the listener runs
            // already sees the loader as idle with no contract.
            loaderController.started = false;
            loaderController.contractEntity = null;
            AdLoadCallback listener = loaderController.listener;
            if (listener != null) {
                listener.onFailed(text);
            }
        }

        Logger.error(text);
    }

    @Override
    public final void onResponse(ContractRequest request, AdServingResult result) {
        // A null result or a null value is dropped without any failure being reported.
        if (result != null) {
            Object value = result.value;
            if (value != null) {
                if (((BaseRequest) request).useCache) {
                    HashMap entries = ResponseCache.entries;
                }

                ContractController contractController = this.owner.controller;
                if (contractController != null) {
                    contractController.applyContract((ContractEntity) value);
                }
            }
        }

    }
}
