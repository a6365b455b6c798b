/*
 * Runs one ad load for a view. It builds an AdRequest and refuses to start while the view's
 * controller reports a pending request; otherwise it resets the view, shows its loader and sends
 * an HTTP call through the view's element provider. The provider's requestInfo and currentCall are
 * shared state, written under the provider's lock, and a timeout task is scheduled next to the
 * call. When the view has a positive refresh interval and no refresh timer yet, a repeating task
 * starts that keeps using the same request and listener.
 */
package ad.display;

import android.util.Pair;
import android.view.View;

import com.smartadserver.android.library.exception.SASPendingRequestException;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.Date;
import java.util.Timer;

import ads.nativead.AdPlacement;
import hd.AdElementProvider;
import hd.ResponseHandler;
import hd.TimeoutTask;
import display.DisplaySdk;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import qa.AdRequest;
import qd.Logger;
import sc.HttpClientProvider;
import remotelog.RequestInfo;

public final class AdLoadTask implements Runnable {

    public final BaseAdView2 adView;
    public final AdPlacement adRequest;
    public final boolean userInteracting;
    /**
     * The only constructor sets this to null, so every AdRequest built here gets a null format
     * override.
     */
    public final String formatOverride;
    public final AdConfig listener;

    public AdLoadTask(BaseAdView2 adView, AdPlacement adRequest,
                 boolean userInteracting, AdConfig listener) {

        super();
        this.adView = adView;
        this.adRequest = adRequest;
        this.userInteracting = userInteracting;
        this.formatOverride = null;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final AdRequest request = new AdRequest(
                DisplaySdk.getInstance().configUrl, adRequest,
                this.adView.getExpectedFormatType(), userInteracting, formatOverride);

        // The page name is logged when present; otherwise -1 is printed in its place.
        Logger.getInstance().debug("z", "loadAd: " + adRequest.placementId + ", \""
                + (adRequest.hasPageName() ? (Object) adRequest.pageName : (Object) Long.valueOf(-1L))
                + "\", " + adRequest.formatId + ", " + adRequest.master + ", "
                + adRequest.targeting + ", null, " + listener);

        AdViewController controller = adView.controller;
        // Any count above zero rejects this load. The listener, if given, gets the exception, and
        // no request, loader or timer is set up.
        if (controller.pendingRequestCount > 0) {
            if (listener != null) {
                listener.onAdFailedToLoad(new SASPendingRequestException(
                        "An ad request is currently pending on this SASAdView"));
            }
        } else {
            // Marks the controller busy before any other work, so a second task running meanwhile
            // takes the rejection branch.
            controller.pendingRequestCount = 1;

            // give the view a short moment to release the previous ad
            synchronized (adView.loadLock) {
                adView.resetAdView(!userInteracting);
                try {
                    // wait releases loadLock while it sleeps, so a thread notifying on the same
                    // lock can end the pause early; otherwise loading goes on after 500 ms, and an
                    // interrupt is only printed.
                    adView.loadLock.wait(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            View loaderView = adView.getLoaderView();
            adView.loaderView = loaderView;
            if (loaderView != null) {
                adView.showLoader(loaderView);
            }

            request.extraParameters = null;
            AdViewController loadController = adView.controller;
            loadController.stateController.setState("loading");
            AdElementProvider provider = loadController.adView.getAdElementProvider();
            com.facebook.i0_2 responseCallback = new com.facebook.i0_2(loadController, listener, false);
            SASFormatType expectedFormatType = loadController.adView.getExpectedFormatType();

            // Holding the provider lock keeps this load's writes to requestInfo and currentCall
            // together against other code synchronizing on the same provider.
            synchronized (provider) {
                // The factory's pair holds the HTTP request as first and the body text as second,
                // which is stored in requestInfo.content.
                Pair pair = provider.requestFactory.createRequest(request);
                Request httpRequest = (Request) pair.first;
                Logger.getInstance().info("Will load ad from URL: " + httpRequest.url().url());
                OkHttpClient client = HttpClientProvider.getClient();

                RequestInfo requestInfo = provider.requestInfo;
                requestInfo.requestDate = new Date();
                requestInfo.placement = (AdPlacement) request.placement;
                requestInfo.formatType = (SASFormatType) request.formatType;
                requestInfo.url = "" + httpRequest.url().url();
                requestInfo.content = (String) pair.second;
                requestInfo.userInteracting = request.userInteracting;

                provider.currentCall = client.newCall(httpRequest);
                // The deadline is now plus requestTimeout, the same span used to schedule the
                // timeout task below.
                ResponseHandler handler = new ResponseHandler(provider, responseCallback,
                        System.currentTimeMillis() + DisplaySdk.getInstance().requestTimeout,
                        provider.requestInfo, expectedFormatType);
                provider.currentCall.enqueue(handler);

                // cancels the call if no response arrived in time
                long timeout = DisplaySdk.getInstance().requestTimeout;
                Call call = provider.currentCall;
                provider.timeoutTimer.schedule(
                        new TimeoutTask(provider, call, timeout, responseCallback, request, 0), timeout);
            }

            int refreshInterval = adView.refreshInterval;
            // Only one refresh timer is created per view; a later load that finds a timer leaves
            // its schedule as it is.
            if (refreshInterval > 0 && adView.refreshTimer == null) {
                Timer timer = adView.refreshTimer = new Timer();
                EvteVexTask refreshTask = new EvteVexTask(adView, request, listener);
                // The interval is in seconds: 30, for example, gives a 30000 ms first delay and
                // period.
                long period = refreshInterval * 1000;
                timer.scheduleAtFixedRate(refreshTask, period, period);
            }
        }
    }
}
