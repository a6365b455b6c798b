/*
 * A RelativeLayout that wraps one InnerWebView filling it and forwards settings, clients,
 * JavaScript interfaces, the touch listener and background color to it. The constructor turns on
 * JavaScript, plugins, DOM storage and autoplay without a user gesture, and hides scroll bars. Of
 * the public destroyed, stopped and paused flags, this class sets only destroyed.
 */
package ad.display;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.logging.LoggerProvider;
import web.InnerWebView;

public class WebViewContainer extends RelativeLayout
{
    public boolean destroyed;

    public boolean stopped;

    public boolean paused;

    public final InnerWebView webView;


    public WebViewContainer(Context context)
    {
        super(context);

        destroyed  = false;
        stopped    = false;
        paused     = false;

        // The web view is the container's first child, so getChildAt(0) returns it.
        webView = new InnerWebView(this, context);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        LayoutParams params = new LayoutParams(
            LayoutParams.FILL_PARENT,
            LayoutParams.FILL_PARENT
        );

        addView(webView, params);

        // Calling super bypasses the override below, which would color the inner web view instead;
        // 0 makes the container itself transparent.
        super.setBackgroundColor(0);
    }


    public final void addJsInterface(Object object, String name)
    {
        webView.addJavascriptInterface(object, name);
    }


    public final synchronized void destroy()
    {
        LoggerProvider.getLogger().debug("a2", "onDestroy called on webview: " + this);

        // The destroyed flag, checked under the instance lock, makes repeat calls do nothing.
        // Clients are detached before WebView.destroy runs.
        if (!destroyed)
        {
            destroyed = true;

            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            webView.destroy();
        }
    }


    public WebSettings getSettings()
    {
        return webView.getSettings();
    }


    @Override
    public void setBackgroundColor(int bg)
    {
        webView.setBackgroundColor(bg);
    }


    @Override
    public void setOnTouchListener(View.OnTouchListener listener)
    {
        // Forwarded to the inner web view, which fills the container, so touches on the page reach
        // the listener.
        webView.setOnTouchListener(listener);
    }


    public void setWebChromeClient(WebChromeClient client)
    {
        webView.setWebChromeClient(client);
    }


    public void setWebViewClient(WebViewClient client)
    {
        webView.setWebViewClient(client);
    }
}
