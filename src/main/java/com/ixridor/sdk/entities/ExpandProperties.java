/*
 * MRAID expand size, converted from dp to pixels by the base constructor, plus the custom-close
 * flag.
 */
package com.ixridor.sdk.entities;

/**
 * Implementation of MRAID expansion properties.
 */
public class ExpandProperties extends BaseExpansionProperties
{
    public final boolean useCustomClose;

    public ExpandProperties(int width, int height, boolean useCustomClose) {
        super(width, height);
        this.useCustomClose = useCustomClose;
    }

    /**
     * The base constructor also calls this override, so the dp-to-pixel result is already
     * normalized when construction finishes.
     */
    @Override
    public final void setHeight(int height) {
        this.height = height;
        // Any negative height is stored as -1
        if (height < 0) {
            this.height = -1;
        }
    }

    @Override
    public final void setWidth(int width) {
        this.width = width;
        // Any negative width is stored as -1
        if (width < 0) {
            this.width = -1;
        }
    }

    /**
     * Compares both the pixel and the dp sizes. Any object that is not an ExpandProperties cannot
     * be this instance, so the Object.equals fallback returns false for it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExpandProperties) {
            ExpandProperties expandProperties = (ExpandProperties)obj;
            return useCustomClose == expandProperties.useCustomClose
                    && width == expandProperties.width
                    && height == expandProperties.height
                    && widthInDp == expandProperties.widthInDp
                    && heightInDp == expandProperties.heightInDp;
        }
        else {
            return super.equals(obj);
        }
    }
}
