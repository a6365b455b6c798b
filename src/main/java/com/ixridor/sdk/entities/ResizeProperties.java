/*
 * MRAID resize parameters. Size and offsets are given in dp and stored in pixels, next to the
 * close-button position and whether the ad may extend off screen.
 */
package com.ixridor.sdk.entities;

import app.adform.AdUtils;

public class ResizeProperties extends BaseExpansionProperties {

    public final ClosePositionRules closePosition;
    public final boolean allowOffscreen;

    public int offsetY;
    public int offsetX;

    public ResizeProperties(final int width, final int height, final int offsetX, final int offsetY,
                            ClosePositionRules position, final boolean allowOffscreen) {
        super(width, height);
        this.closePosition = position;
        this.allowOffscreen = allowOffscreen;
        this.offsetX = AdUtils.dpToPx(offsetX);
        this.offsetY = AdUtils.dpToPx(offsetY);
    }
}
