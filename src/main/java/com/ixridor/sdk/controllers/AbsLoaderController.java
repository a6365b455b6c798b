/*
 * Base for loaders that builds contract properties from the context and starts an advertising ID
 * task reporting to secondaryListener during construction. Subclasses supply start, stop and
 * reset, and share the public started, loaded and failed flags and loaderId.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import app.ads.identifier.AdvertisingIdTask;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty;

import java.io.Serializable;

public abstract class AbsLoaderController implements Serializable {
    public MraidDeviceIdProperty deviceIdProperty;
    public transient AdvertisingIdTask loadTask;
    public transient RequestParamsBuilder primaryListener = new RequestParamsBuilder(this);
    public transient RequestParamsBuilder secondaryListener = new RequestParamsBuilder(this);
    public transient ParameterListener loadListener;
    public final ContractProperties contractProperties;
    public boolean started = false, loaded, failed = false;
    public String loaderId;

    public AbsLoaderController(Context context) {
        contractProperties = new ContractProperties(context);
        // Field initializers have already run at this point, so secondaryListener is non-null when
        // it is handed to the task.
        loadTask = new AdvertisingIdTask(context, secondaryListener);
        loadTask.execute();
    }

    public abstract void startLoading();

    public abstract void stopLoading();

    public abstract void resetLoading();
}
