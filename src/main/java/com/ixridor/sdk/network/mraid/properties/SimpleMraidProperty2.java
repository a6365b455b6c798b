package com.ixridor.sdk.network.mraid.properties;

/**
 * A named value of an ad request. In JSON a numeric value is written bare and any other value in
 * quotes; with rtbEnabled the name is quoted too, as the RTB request needs. A null value gives no
 * JSON entry.
 */
public class SimpleMraidProperty2 extends MraidBaseProperty {

    public final String name;
    public final String value;
    public final boolean numeric;
    public final boolean rtbEnabled;

    public SimpleMraidProperty2(String name, String value, boolean numeric, boolean rtbEnabled) {
        this.name = name;
        this.value = value;
        this.numeric = numeric;
        this.rtbEnabled = rtbEnabled;
    }

    /**
     * A string property. An empty or null name throws IllegalArgumentException.
     */
    public static SimpleMraidProperty2 create(String name, String value, boolean rtbEnabled) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Key is null.");
        }
        return new SimpleMraidProperty2(name, value, false, rtbEnabled);
    }

    /** Same as {@link #create}. */
    public static SimpleMraidProperty2 h(String name, String value, boolean rtbEnabled) {
        return create(name, value, rtbEnabled);
    }

    @Override
    public String getName() {
        return name;
    }

    /** name=value, the value as it is. */
    @Override
    public String toQueryParam() {
        return name + "=" + value;
    }

    @Override
    public String toJson() {
        if (value == null) {
            return null;
        }
        String key = rtbEnabled ? "\"" + name + "\"" : name;
        return key + ":" + (numeric ? value : "\"" + value + "\"");
    }
}
