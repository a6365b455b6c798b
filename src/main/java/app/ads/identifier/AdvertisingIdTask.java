/*
 * Looks up the device advertising id off the main thread and hands the outcome to the controller
 * held by the callback. onPreExecute raises the running flag, doInBackground asks
 * AdvertisingIdClient and wraps the id and a limited-tracking flag in an MraidDeviceIdProperty,
 * and onPostExecute or onCancelled lowers the flag and writes to the controller. Both endings set
 * the controller's i to true and call its a() when j is set. A finished run stores the result in
 * h, while a cancelled one stores null there.
 */
package app.ads.identifier;

import android.content.Context;
import android.os.AsyncTask;

import com.ixridor.sdk.controllers.AbsLoaderController;
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import util.DeviceUtils;

public final class AdvertisingIdTask extends AsyncTask<Void, Void, MraidDeviceIdProperty> {
    /**
     * True from onPreExecute until the task finishes or is cancelled.
     */
    public boolean running = false;
    public final Context context;
    public final com.ixridor.sdk.controllers.a_2 callback;
    public AdvertisingIdTask(
            Context context,
            com.ixridor.sdk.controllers.a_2 callback) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null!");
        }
        // Keeps the application context so the background lookup does not hold on to whatever
        // shorter-lived context was passed in.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    // Returns no id and marks tracking as limited when the user opted out or the lookup fails.
    @Override
    public final MraidDeviceIdProperty doInBackground(Void... params) {
        Context context = this.context;
        String str = null;
        boolean z = true;
        // Any failure from the lookup is logged and falls through to the defaults, a null id with
        // z still true.
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled()) {
                str = advertisingIdInfo.getId();
                z = false;
            }
        } catch (Exception e) {
            DeviceUtils.logError(e.getMessage(), e);
        }
        return new MraidDeviceIdProperty(str, z);
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        running = false;
        com.ixridor.sdk.controllers.a_2 callback = this.callback;
        if (callback == null) {
            return;
        }
        AbsLoaderController controller = callback.a;
        controller.i = true;
        controller.h = null;
        if (controller.j) {
            controller.a();
        }
    }

    @Override
    public final void onPostExecute(MraidDeviceIdProperty mraidDeviceIdProperty) {
        MraidDeviceIdProperty mraidDeviceIdProperty2 = mraidDeviceIdProperty;
        super.onPostExecute(mraidDeviceIdProperty2);
        running = false;
        // A cancel that lands after doInBackground returns still skips the controller update here.
        if (!isCancelled()) {
            com.ixridor.sdk.controllers.a_2 callback = this.callback;
            if (callback != null) {
                AbsLoaderController controller = callback.a;
                controller.i = true;
                controller.h = mraidDeviceIdProperty2;
                if (controller.j) {
                    controller.a();
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.context == null) {
            cancel(true);
        }
        this.running = true;
    }
}
