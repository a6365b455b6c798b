/*
 * Holds what a native ad load for one placement needs: a request helper, a network component
 * obtained from the application context, and a private background thread whose handler runs the
 * work posted to it.
 */
package ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import request.RequestHelper;

public final class NativeAdManager {
    public final Context context;
    public Handler handler;
    public HandlerThread handlerThread;
    public NativeAdListener listener;
    public boolean loading;
    public final com.smartadserver.android.coresdk.network.b networkManager;
    public final Object lock = new Object();
    public final RequestHelper requestHelper;
    public final AdPlacement placement;

    public NativeAdManager(Context context, AdPlacement placement) {
        this.context = context;
        this.requestHelper = new RequestHelper(context);
        this.networkManager = com.smartadserver.android.coresdk.network.b.d(this.context.getApplicationContext());
        // identityHashCode gives each manager's thread a distinct name. The thread is started
        // before its looper is read, because HandlerThread.getLooper returns null for a thread
        // that has not started.
        this.handlerThread = new HandlerThread("SASNativeAdManagerHandlerThread-" + System.identityHashCode(this));
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.placement = placement;
    }
}
