/*
 * Tracks connectivity and memory pressure on behalf of an object it holds only through the weak
 * coilRef. At construction it picks a connectivity monitor, reads the initial online state from it
 * and registers itself for component callbacks. On memory trims it forwards the level to the
 * memory cache and bitmap pool in the referent's lazily created ImageCaches. Once the referent has
 * been collected, the next configuration change or trim call runs shutdown, which unregisters the
 * callbacks and stops the monitor once.
 */
package app.image2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import caches.ImageCaches;

import core.Lazy;
import core.Unit;

import monitors.NoOpMonitor;

import network.ConnectivityCallbackMonitor;
import network.ConnectivityMonitor;
import network.ConnectivityObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkObserver implements ComponentCallbacks2, ConnectivityObserver {
  public final Context context;

  /**
   * Weak, so this observer does not keep the referent alive; a cleared reference leads to
   * shutdown.
   */
  public final WeakReference coilRef;

  public final ConnectivityMonitor networkObserver;

  /**
   * Set in the constructor and declared volatile, so reads on other threads see the latest write.
   */
  public volatile boolean isOnline;

  // Set once shutdown() has run.
  public final AtomicBoolean isShutdown;

  public NetworkObserver(coil.c imageLoader, Context context, boolean observeNetworkState) {
    ConnectivityMonitor connectivityCallbackMonitor;
    this.context = context;
    coilRef = new WeakReference<>(imageLoader);
    if (observeNetworkState) {
      ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
      // Live monitoring needs the ConnectivityManager service and a granted ACCESS_NETWORK_STATE
      // permission (0 is PERMISSION_GRANTED). Without either, or if the callback monitor cannot be
      // constructed, a NoOpMonitor is used.
      if (connectivityManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
        try {
          connectivityCallbackMonitor = new ConnectivityCallbackMonitor(connectivityManager, this);
        } catch (Exception e) {
          connectivityCallbackMonitor = new NoOpMonitor();
        }
      } else {
        connectivityCallbackMonitor = new NoOpMonitor();
      }
    } else {
      connectivityCallbackMonitor = new NoOpMonitor();
    }
    this.networkObserver = connectivityCallbackMonitor;
    this.isOnline = connectivityCallbackMonitor.isOnline();
    this.isShutdown = new AtomicBoolean(false);
    // Registration comes last, after every field is set, because callbacks may arrive as soon as
    // it is registered.
    context.registerComponentCallbacks(this);
  }

  public final void shutdown() {
    // getAndSet makes shutdown run once: only the first caller unregisters and stops the monitor.
    if (!this.isShutdown.getAndSet(true)) {
      this.context.unregisterComponentCallbacks(this);
      this.networkObserver.shutdown();
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    if (((coil.c) this.coilRef.get()) == null) {
      shutdown();
    }
  }

  @Override
  public final void onLowMemory() {
    // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the strongest
    // trim level.
    onTrimMemory(80);
  }

  @Override
  public final void onTrimMemory(int level) {
    coil.c imageLoader = (coil.c) this.coilRef.get();
    Unit obj;
    if (imageLoader != null) {
      Lazy lazy = imageLoader.b;
      // A null Lazy or null caches skips trimming, but the referent still counts as live, so no
      // shutdown follows.
      if (lazy != null) {
        ImageCaches imageCaches = (ImageCaches) lazy.getValue();
        if (imageCaches != null) {
          imageCaches.memoryCache.trim(level);
          imageCaches.bitmapPool.trim(level);
        }
      }
      obj = Unit.INSTANCE;
    } else {
      obj = null;
    }
    if (obj == null) {
      // The image loader is gone, so nothing is left to observe.
      shutdown();
    }
  }
}
