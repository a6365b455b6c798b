/*
 * Serializable, mutable model of one served ad: tracking URL base, refresh interval, tag data and
 * banner size.
 */
package com.ixridor.sdk.network.entities;

import java.io.Serializable;

public class AdEntity implements Serializable{
    public int refreshInterval;
    public TagDataEntity tagData;
    public String trackingUrlBase;
    public BannerSizeEntity bannerSize;

    public AdEntity(String trackingUrlBase, int refreshInterval, TagDataEntity tagData, BannerSizeEntity bannerSize) {
        this.trackingUrlBase = trackingUrlBase;
        this.refreshInterval = refreshInterval;
        this.tagData = tagData;
        this.bannerSize = bannerSize;
    }

    /**
     * Leaves refreshInterval at 0 and every reference null, unlike the parser, which defaults
     * refreshInterval to 30.
     */
    public AdEntity() {
    }
}
