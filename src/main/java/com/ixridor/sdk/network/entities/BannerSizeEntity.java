/*
 * Immutable width and height pair for an ad banner; the parser fills 0 for missing keys.
 */
package com.ixridor.sdk.network.entities;

import java.io.Serializable;

public class BannerSizeEntity implements Serializable {
    public final int width;
    public final int height;

    public BannerSizeEntity(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
