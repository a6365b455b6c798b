/*
 * Receives calls from page script and hands each one off for later running. contentLoaded,
 * configurationPreset and nativePrint post a BridgeTask with action 1, 0 or 2 to the attached
 * view. onLoadEvent posts an ActionRunnable on this object's own Handler.
 */
package app.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import ad.view.ActionRunnable;
import ad.view.AdWebView;
import ad.view.LoadListenerAdapter;

import java.util.ArrayList;

public final class WebAppInterface {
    /**
     * Once true, BridgeTask ignores content and configuration messages.
     */
    public boolean ready;
    public final Handler handler;
    public LoadListenerAdapter host;
    public AdWebView view;
    public ArrayList stateTrackers;

    public WebAppInterface(LoadListenerAdapter host, StateTracker stateTracker) {
        super();
        this.ready = false;
        // The Handler binds to the looper of the thread that constructs this object.
        this.handler = new Handler();
        this.stateTrackers = new ArrayList();
        this.host = host;
        this.stateTrackers.add(stateTracker);
    }

    @JavascriptInterface
    public void contentLoaded(String payload) {
        // Script-facing methods do nothing until view is set; they post their work instead of
        // doing it on the calling thread.
        AdWebView view = this.view;
        if(view != null) {
            view.post(new BridgeTask(this, payload, 1));
        }
    }

    @JavascriptInterface
    public void nativePrint(String payload) {
        AdWebView view = this.view;
        if(view != null) {
            view.post(new BridgeTask(this, payload, 2));
        }
    }

    @JavascriptInterface
    public void onLoadEvent() {
        if(this.view != null) {
            this.handler.post(new ActionRunnable(this, 1));
        }
    }

    @JavascriptInterface
    public void configurationPreset(String payload) {
        AdWebView view = this.view;
        if(view != null) {
            view.post(new BridgeTask(this, payload, 0));
        }
    }
}
