/*
 * Callback by which an ad load reports a received entity, a failure message, or readiness.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.network.entities.AdServingEntity;

public interface AdLoadCallback {

    void onAdReceived(AdServingEntity ordEntity);

    void onFailed(String errorMessage);

    void onReady();
}
