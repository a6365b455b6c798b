/*
 * Opens the page named by the "url" intent extra in a full-window WebView. createWebView builds
 * the view with JavaScript, DOM storage, database storage and app cache turned on, HTTP caching
 * turned off, and its own chrome and web view clients. onCreate sets that view as the content
 * before loading the URL into it.
 */
package com.ixridor.sdk.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import adbrowser.BrowserChromeClient;
import adbrowser.BrowserWebViewClient;

/**
 * An {@link Activity} that shows the page given in the "url" extra in a {@link WebView}.
 */
public class AdformBrowserActivity extends Activity {

    public final WebView createWebView() {
        WebView result = new WebView(this);
        WebSettings settings = result.getSettings();
        settings.setJavaScriptEnabled(true);
        // The view is made focusable, including in touch mode, so that form fields on the page can
        // take keyboard focus.
        result.setFocusable(true);
        result.setFocusableInTouchMode(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every resource load from the network, never from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // Both clients receive this activity and the value 0.
        result.setWebChromeClient(new BrowserChromeClient(this, 0));
        result.setWebViewClient(new BrowserWebViewClient(this, 0));
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The URL comes only from the "url" extra of the launching intent.
        String url = bundle.getString("url");

        WebView webView = createWebView();
        setContentView(webView);
        webView.loadUrl(url);
    }
}
