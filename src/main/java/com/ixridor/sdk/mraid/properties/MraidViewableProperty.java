/*
 * Carries the MRAID viewable flag for reporting as a JSON-style fragment.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;

public class MraidViewableProperty extends MraidBaseProperty {

	public final boolean viewable;

    public MraidViewableProperty(boolean viewable) {
        this.viewable = viewable;
    }

    @Override
    public final String getName() {
        return "viewable";
    }

    @Override
    public final String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public final String toJson() {
        // Example: false yields "viewable: false", with a space after the colon.
        return "viewable: " + (viewable ? "true" : "false");
    }
}
