/*
 * Immutable pair of an ad's impression URL and source; either may be null.
 */
package com.ixridor.sdk.network.entities;

import java.io.Serializable;

public class TagDataEntity implements Serializable {
    public final String impressionUrl;
    public final String src;

    public TagDataEntity(String impressionUrl, String src) {
        this.impressionUrl = impressionUrl;
        this.src = src;
    }
}
