/*
 * Renders an array of ad sizes as a JSON "creative_dimensions" fragment whose entries have the
 * form "WxH"; the query form is not available.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import com.ixridor.sdk.utils.AdSize;

public class MraidCreativeDimensionsProperty extends MraidBaseProperty {
    public final AdSize[] dimensions;

    public MraidCreativeDimensionsProperty(AdSize[] dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public String getName() {
        return "creative_dimensions";
    }

    /**
     * Throws, so toString depends on toJson, which never returns null here.
     */
    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // Sizes [320x50, null, 300x250] render as "creative_dimensions":["320x50","300x250"].
        StringBuilder dimensionsJson = new StringBuilder("\"creative_dimensions\":");
        String content;
        // With a null array the value is null.
        if (dimensions == null) {
            content = "null";
        } else {
            String contentPart = "[";
            for (int i = 0; i < dimensions.length; i++) {
                // Null entries are skipped and do not leave an empty slot.
                if (dimensions[i] != null) {
                    // A length above 1 means at least one entry follows "[", so a comma goes
                    // before every entry except the first non-null one.
                    if (contentPart.length() > 1) {
                        contentPart = StringUtils.concat2(contentPart, ",");
                    }
                    contentPart = StringUtils.appendIntString(StringUtils.builderOfStrings(contentPart, "\"").append(dimensions[i].width).append("x"), dimensions[i].height, "\"");
                }
            }
            content = StringUtils.concat2(contentPart, "]");
        }
        dimensionsJson.append(content);
        return dimensionsJson.toString();
    }
}
