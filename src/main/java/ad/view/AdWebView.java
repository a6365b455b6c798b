/*
 * Hosts ad HTML in a WebView and drives the MRAID JavaScript bridge inside it. The constructor
 * turns on cookies, enables web contents debugging for debuggable apps and installs the MRAID
 * client and chrome client. Every native-to-page message goes through injectScript, which loads a
 * javascript: URL and does nothing once destroy has run. Replies from sendCallComplete and
 * sendErrorEvent go out only while mraidSupported is true, and loadHtmlAd clears that flag, so
 * setMraid(true) must follow it for the page to receive them.
 */
package ad.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import app.billing.StringUtils;
import chrome.AdChromeClient;
import com.ixridor.sdk.builders.MraidCommandBuilder$MraidJavascriptCommand;
import listeners.MraidEventListener;
import util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public final class AdWebView extends WebView {
    /**
     * Weak references let the containers be collected while this view lives; within this class
     * both are read only by getContainerPath.
     */
    public WeakReference baseContainer = null;
    public final Context context;
    /**
     * Set first in destroy; injectScript checks it so no script is loaded into a destroyed view.
     */
    public boolean destroyed = false;
    public boolean htmlLoaded = false;
    public WeakReference innerContainer = null;
    public MraidListener loadListener;
    public MraidEventListener mraidListener;
    public boolean mraidSupported = false;
    public String position;

    public void setWeakBaseContainer(WeakReference<AdContainerView> weakReference) {
        this.baseContainer = weakReference;
    }

    public void setWeakInnerContainer(WeakReference<AdContentView> weakReference) {
        this.innerContainer = weakReference;
    }

    public void setMraidListener(MraidEventListener mraidEventListener) {
        this.mraidListener = mraidEventListener;
    }

    public MraidEventListener getMraidListener() {
        return this.mraidListener;
    }

    public void setLoadListener(MraidListener mraidListener) {
        this.loadListener = mraidListener;
    }

    /**
     * Either dimension of 1 or less selects a device-width, non-scalable viewport; otherwise both
     * are fixed, so setViewport(320, 50) yields width=320, height=50. Each script updates an
     * existing viewport meta tag or appends a new one to the head, which is why width and height
     * are formatted in twice.
     */
    public final void setViewport(int i, int i2) {
        if (i <= 1 || i2 <= 1) {
            injectScript("var viewport = document.querySelector('meta[name=viewport]'); if (viewport != null) { viewport.setAttribute('content', 'initial-scale=1.0, maximum-scale=1.0, user-scalable=0');} else {var script = document.createElement(\"meta\");script.id = \"viewport\";script.name = \"viewport\";script.content = \"width=device-width, initial-scale=1.0 maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\";document.getElementsByTagName('head')[0].appendChild(script);}");
        } else {
            injectScript(String.format("var viewport = document.querySelector('meta[name=viewport]'); if (viewport != null) { viewport.setAttribute('content', 'width=%d, height=%d, user-scalable=no');} else {var script = document.createElement(\"meta\");script.id = \"viewport\";script.name = \"viewport\";script.content = \"width=%d, height=%d initial-scale=1.0, maximum-scale=1.0, user-scalable=0\";document.getElementsByTagName('head')[0].appendChild(script);}", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i), Integer.valueOf(i2)}));
        }
    }

    public final void loadHtmlAd(String str) {
        setMraid(false);
        this.htmlLoaded = true;
        super.loadDataWithBaseURL("file:///android_asset/", str, "text/html", "utf-8", null);
    }

    public void setMraid(boolean z) {
        this.mraidSupported = z;
    }

    public final void sendCallComplete(String str) {
        if (this.mraidSupported) {
            StringBuilder stringBuilder = new StringBuilder("window.mraidbridge.nativeCallComplete('");
            stringBuilder.append(escapeJsString(str));
            stringBuilder.append("');");
            injectScript(stringBuilder.toString());
        }
    }

    /**
     * Collects the identity hash codes of the base and inner containers, each combined with the '
     * > ' separator through StringUtils.append; an unset or cleared reference adds nothing, so
     * with neither present the result is the empty string. Identity hashes tell instances apart
     * regardless of any hashCode override.
     */
    public final String getContainerPath() {
        String str = "";
        if (this.baseContainer != null) {
            if (this.baseContainer.get() != null) {
                str = StringUtils.append("" + System.identityHashCode(this.baseContainer.get()), " > ");
            }
        }
        return (this.innerContainer == null || this.innerContainer.get() == null) ? str : StringUtils.append(StringUtils.newBuilder(str).append(System.identityHashCode(this.innerContainer.get())).toString(), " > ");
    }

    public final void sendErrorEvent(MraidCommandBuilder$MraidJavascriptCommand mraidCommandBuilder$MraidJavascriptCommand, String str) {
        if (this.mraidSupported) {
            String command = mraidCommandBuilder$MraidJavascriptCommand.getCommand();
            if (str != null) {
                // Single quotes, ']' and '}' are stripped from the message before escaping; a null
                // message skips this step.
                str = str.replaceAll(Pattern.quote("'"), "").replaceAll(Pattern.quote("\\{"), "").replaceAll(Pattern.quote("\\["), "").replaceAll(Pattern.quote("]"), "").replaceAll(Pattern.quote("}"), "");
            }
            injectScript(StringUtils.concat5("window.mraidbridge.fireErrorEvent('", escapeJsString(str), "', '", command, "');"));
        }
    }

    private static String escapeJsString(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (ch < 0x20 || ch == '<' || ch == '>' || ch == '%' || ch == '\u2028' || ch == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Prefixes javascript: and loads the result as a URL; a NullPointerException from loadUrl is
     * logged instead of reaching the caller.
     */
    public final void injectScript(String str) {
        if (!this.destroyed) {
            str = StringUtils.concat("javascript:", str);
            try {
                loadUrl(str);
            } catch (NullPointerException e) {
                DeviceUtils.logError("webview destroyed, failed to inject script", e);
            }
        }
    }

    @Override
    public final void destroy() {
        // The flag is set before anything else so later injectScript calls are dropped, and the
        // listeners and clients are released before the platform teardown.
        this.destroyed = true;
        this.mraidListener = null;
        this.loadListener = null;
        setWebViewClient(null);
        setWebChromeClient(null);
        super.destroy();
    }

    public AdWebView(Context context) {
        super(context, null);
        this.context = context;
        CookieSyncManager.createInstance(context).startSync();
        CookieManager.getInstance().setAcceptCookie(true);
        // setWebContentsDebuggingEnabled is process-wide, so a debuggable app enables inspection
        // for all its WebViews, not just this one.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setWebViewClient(new MraidWebViewClient(this));
        setWebChromeClient(new AdChromeClient(this, 1));
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // On ACTION_DOWN the view scrolls one pixel down and straight back, so the scroll position
        // is unchanged when the event is then handled normally.
        if (motionEvent.getAction() == 0) {
            int scrollY = getScrollY();
            scrollTo(getScrollX(), getScrollY() + 1);
            scrollTo(getScrollX(), scrollY);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5) {
        super.loadDataWithBaseURL(str, str2, str3, str4, str5);
    }
}
