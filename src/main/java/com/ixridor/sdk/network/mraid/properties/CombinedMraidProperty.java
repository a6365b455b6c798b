package com.ixridor.sdk.network.mraid.properties;

import java.util.LinkedHashMap;

/**
 * A named group of properties, written in JSON as an object of its children's entries in insertion
 * order; with rtbEnabled the name is quoted, as the RTB request needs. It has no query form.
 */
public class CombinedMraidProperty extends MraidBaseProperty {

    public final String name;
    public final LinkedHashMap<String, MraidBaseProperty> json;
    public boolean rtbEnabled;
    /** Passed to the children that setName adds. */
    public boolean childRtbEnabled;

    /**
     * A null map starts the group empty.
     */
    public CombinedMraidProperty(String name, LinkedHashMap<String, MraidBaseProperty> json, boolean rtbEnabled) {
        this.name = name;
        this.json = json != null ? json : new LinkedHashMap<>();
        this.rtbEnabled = rtbEnabled;
    }

    /**
     * Adds the numeric child key = value.
     */
    public void setName(int value, String key) {
        json.put(key, new SimpleMraidProperty2(key, String.valueOf(value), true, childRtbEnabled));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    /**
     * Children without a JSON entry are left out; "app" with ver and bundle gives
     * "app":{"ver":"1.0","bundle":"x"} when rtbEnabled.
     */
    @Override
    public String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append(rtbEnabled ? "\"" + name + "\"" : name).append(":{");
        boolean first = true;
        for (MraidBaseProperty child : json.values()) {
            String childJson = child != null ? child.toJson() : null;
            if (childJson == null) {
                continue;
            }
            if (!first) {
                builder.append(",");
            }
            builder.append(childJson);
            first = false;
        }
        return builder.append("}").toString();
    }
}
