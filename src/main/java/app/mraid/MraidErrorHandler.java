/*
 * Declares callbacks for web view load errors, a lost render process and an unresponsive render
 * process.
 */
package app.mraid;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface MraidErrorHandler {
    void onReceivedError(String description, boolean flag);

    boolean onWebRenderingProcessGone(WebView webView, Boolean didCrash);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess renderProcess);
}
