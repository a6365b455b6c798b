/*
 * Handles a request result whose value is a MediaSource by asking the platform media scanner to
 * scan the file at its path, using the application context taken from the shared AdContext. Errors
 * are passed to a helper along with that context's owner. The connection is stored on the client
 * before connect is called, because the client is also the connection's callback object.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.media.MediaScannerConnection;

import common.MediaScanClient;
import media.MediaSource;
import app.ads.network.AdServingResult;
import app.ads.network.ContractErrorListener;
import app.ads.network.ContractRequest;
import network.ErrorListener;
import app.ads.network.NetworkError;

public final class MediaScanListener implements ContractErrorListener, ErrorListener {
    public final ScanContext scanContext;

    public MediaScanListener(ScanContext scanContext) {
        this.scanContext = scanContext;
    }

    @Override
    public final void onError(NetworkError error) {
        androidx.datastore.preferences.protobuf.a_2.D(((AdContext) this.scanContext.source).owner);
    }

    @Override
    public final void onResponse(ContractRequest request, AdServingResult result) {
        AdContext adContext = (AdContext) this.scanContext.source;
        Context applicationContext = ((Context) adContext.context).getApplicationContext();
        // This line requires a non-null result whose value is a MediaSource; otherwise it throws.
        String path = ((MediaSource) result.value).path;
        MediaScanClient client = new MediaScanClient(path);
        (client.connection = new MediaScannerConnection(applicationContext, client)).connect();
    }
}
