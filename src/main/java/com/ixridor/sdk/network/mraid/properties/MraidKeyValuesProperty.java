/*
 * Abstract property that renders a HashMap as a JSON array of key-value objects; subclasses supply
 * the name.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import java.util.HashMap;

public abstract class MraidKeyValuesProperty extends MraidBaseProperty {

    public final HashMap keyValues;

    public MraidKeyValuesProperty(HashMap keyValues) {

        this.keyValues = keyValues;
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // The key is always "macros", whatever getName returns, and entries follow HashMap
        // iteration order. For example, {a=1} gives "macros":[{"key":"a","value":"1"}], and an
        // empty map gives "macros":[].
        StringBuilder keyValuesJson = StringUtils.newBuilder("\"macros\":[");
        for (Object key : keyValues.keySet()) {
            keyValuesJson.append("{")
                    .append("\"key\":\"")
                    .append(key)
                    .append("\",\"value\":\"")
                    .append(keyValues.get(key))
                    .append("\"},");
        }

        if (!keyValues.isEmpty()) {
            // Removes the comma after the last object; it runs only when the map had at least one
            // entry.
            keyValuesJson.delete(keyValuesJson.length() - 1, keyValuesJson.length());
        }
        return keyValuesJson.append("]").toString();
    }
}
