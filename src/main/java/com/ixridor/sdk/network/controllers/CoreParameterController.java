/*
 * Abstract, serializable base that holds the parameters of one ad request as public mutable
 * fields. It covers the placement, requested width and height, candidate sizes, custom parameters,
 * formats and bid price. Two multi-value maps hold search words and key values. The static
 * truncate helper caps a string at 200 characters.
 */
package com.ixridor.sdk.network.controllers;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.utils.AdSize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base class holding shared ad request parameters.
 */
public abstract class CoreParameterController implements Serializable {

    public String placementId;
    /**
     * Width and height start at -1, which marks that no size was requested.
     */
    public int requestedWidth = -1;
    public int requestedHeight = -1;
    public boolean debugMode;
    public boolean isLoaded = false;
    public AdSize adSize = null;
    public AdSize defaultSize = null;
    public AdSize[] adSizes = null;
    public HashMap customParams;
    public ArrayList formats = new ArrayList();
    public double bidPrice;

    /**
     * Both maps are final, so callers add entries to them rather than replacing them.
     */
    public final MultiValueMap searchWords = MultiValueMap.create(new HashMap<>());
    public final MultiValueMap keyValues = MultiValueMap.create(new HashMap<>());

    /**
     * Returns null for null input and the input itself at 200 characters or fewer; a 250-character
     * string comes back as its first 200 characters.
     */
    public static String truncate(String string) {
        if (string == null)
            return null;
        final int MAX_LENGTH = 200;
        int prevLength = string.length();
        if (prevLength > MAX_LENGTH) {
            int newLength = Math.min(string.length(), MAX_LENGTH);
            String result = string.substring(0, newLength);
            string.substring(0, 30);
            return result;
        }
        return string;
    }

}
