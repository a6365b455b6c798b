/*
 * Base for named properties rendered either as a JSON fragment or a query parameter.
 */
package com.ixridor.sdk.network.mraid.properties;

import java.io.Serializable;

public abstract class MraidBaseProperty implements Serializable {

    public abstract String getName();

    public abstract String toJson();

    public abstract String toQueryParam();

    /**
     * Prefers JSON and falls back to the query form. A subclass with null JSON and a throwing
     * toQueryParam therefore makes toString throw.
     */
    @Override
    public final String toString() {
        if (toJson() != null) {
            return toJson();
        } else if (toQueryParam() != null) {
            return toQueryParam();
        }
        return null;
    }
}
