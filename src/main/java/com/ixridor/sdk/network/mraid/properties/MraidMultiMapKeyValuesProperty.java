/*
 * Renders a multi-value map under "keyvalues" as a flat JSON array of key-value objects, one
 * object per value; the query form is not available.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import com.ixridor.sdk.collections.MultiValueMap;

import java.util.Collection;
import java.util.Set;

public class MraidMultiMapKeyValuesProperty extends MraidBaseProperty {

    public final MultiValueMap keyValues;

    public final static String[] QUOTE_MARKS = new String[]{"\""};

    public MraidMultiMapKeyValuesProperty(MultiValueMap keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public String getName() {
        return "keyvalues";
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        StringBuilder keyValuesJson = StringUtils.newBuilder("\"keyvalues\":[");
        for (String key : (Set<String>) keyValues.keySet()) {
            // Each key's values come from getCollection, and each value becomes its own object. A
            // key "k" with values a and b gives [{"key":"k","value":"a"},{"key":"k","value":"b"}].
            Collection<String> values = (Collection<String>) (keyValues.getCollection(key));
            for (String value : values) {
                // Keys and values are appended as raw text between quotes.
                keyValuesJson.append("{\"key\":\"")
                        .append(key)
                        .append("\",\"value\":\"")
                        .append(value)
                        .append("\"},");
            }
        }

        // Drops the last character when it is the trailing comma left after at least one value.
        if (keyValuesJson.charAt(keyValuesJson.length() - 1) == ',') {
            keyValuesJson.delete(keyValuesJson.length() - 1, keyValuesJson.length());
        }
        // An empty map ends on "[", so no comma is removed and the result is "keyvalues":[].
        return keyValuesJson.append("]").toString();
    }
}
