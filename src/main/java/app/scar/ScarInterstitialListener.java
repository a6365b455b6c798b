/*
 * Holds the load and error callbacks for an interstitial ScarFullscreenLoader, together with the
 * handler and loader they belong to.
 */
package app.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import listeners.AdEventListener;
import listeners.ErrorListener;
import listeners.InterstitialLoadListener;

// The GMA SCAR interstitial ad event listener.
public final class ScarInterstitialListener extends AdEventListener {
    public final ScarFullscreenLoader ad;

    public final InterstitialLoadListener loadCallback;
    public final ErrorListener errorCallback;

    public ScarInterstitialListener(ScarInterstitialAdHandler scarInterstitialAdHandler, ScarFullscreenLoader scarFullscreenLoader) {
        super(1);
        // Both callbacks get this reference before handler and ad are assigned below, so those
        // fields are still null while the callbacks are built.
        AdEventListener cacheable=(AdEventListener) this;
        loadCallback=new InterstitialLoadListener(cacheable,1);
        errorCallback=new ErrorListener(cacheable,2);
        this.handler = scarInterstitialAdHandler;
        this.ad = scarFullscreenLoader;

    }
    public final ScarInterstitialAdHandler handler;
}
