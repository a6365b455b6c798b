/*
 * Holds the percentage of the ad that is currently viewable and renders it as a JSON-style
 * fragment.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;

public class MraidViewablePercentageProperty extends MraidBaseProperty {

    public final int percentage;

    public MraidViewablePercentageProperty(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final String getName() {
        return "viewablePercentage";
    }

    @Override
    public final String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public final String toJson() {
        // Example: a percentage of 50 yields "viewablePercentage: 50", with a space after the
        // colon.
        return "viewablePercentage: " + percentage;
    }
}
