/*
 * Serializable holder of per-ad display settings, with public mutable fields such as maximum size,
 * density, placement type and mute state. Its construction also fills a process-wide cache of the
 * device's default WebView user-agent. Because that cache is static, later instances and
 * getUserAgent reuse it.
 */
package com.ixridor.sdk.network.helpers;

import android.content.Context;
import android.webkit.WebView;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.AdSize;

import java.io.Serializable;
import java.util.HashMap;

public class ContractProperties implements Serializable {

    public boolean expanded;
    /**
     * -1 marks that no maximum width or height has been set.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    public double density;
    public AdformEnum.PlacementType placementType = AdformEnum.PlacementType.UNKNOWN;
    public HashMap extras;
    public boolean muted;
    public AdSize[] sizes;
    public AdSize size;

    /**
     * Static and not tied to any instance; it stays null until loadUserAgent runs with a non-null
     * context.
     */
    public static String userAgent;

    /**
     * Returns the cached default user-agent string for current device.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    public ContractProperties(Context context) {
        loadUserAgent(context);
    }

    /**
     * Returns null for a null context and leaves the cache untouched. Otherwise, on the first call
     * only, it creates a WebView, reads its default user-agent and destroys the view. Later calls
     * return the cached string.
     */
    public static String loadUserAgent(Context context) {
        if (context == null)
            return null;
        if (userAgent == null) {
            WebView wv;
            wv = new WebView(context);
            userAgent = wv.getSettings().getUserAgentString();
            wv.destroy();
        }
        return userAgent;
    }

}
