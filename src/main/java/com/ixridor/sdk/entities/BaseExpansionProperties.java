package com.ixridor.sdk.entities;

import java.io.Serializable;

import app.adform.AdUtils;

/**
 * Pixel width and height are derived from the dp values, so after construction widthInDp and
 * heightInDp hold the raw input.
 */
public abstract class BaseExpansionProperties implements Serializable
{
    /**
     * Width of the expanded state in pixels.
     */
    public int width;
    /**
     * Height of the expanded state in pixels.
     */
    public int height;
    /**
     * Expanded width in DP.
     */
    public final int widthInDp;
    /**
     * Expanded height in DP.
     */
    public final int heightInDp;

    public BaseExpansionProperties(int widthInDp, int heightInDp) {
        this.widthInDp = widthInDp;
        this.heightInDp = heightInDp;
        // Pixel values go through the overridable setters, so subclass rules such as the
        // ExpandProperties clamp apply here too. Overrides run before subclass fields are set and
        // must not read them.
        setWidth(AdUtils.dpToPx(widthInDp));
        setHeight(AdUtils.dpToPx(heightInDp));
    }
    
    public void setWidth(int width) {
        this.width = width;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    @Override
    public final String toString() {
        return "BaseExpansionProperties{" +
                "width=" + width +
                ", height=" + height +
                ", widthInDp=" + widthInDp +
                ", heightInDp=" + heightInDp +
                '}';
    }
}
