/*
 * Holds one name/value pair and renders it as a query parameter "name=value" or as a JSON member
 * fragment without braces.
 */
package com.ixridor.sdk.network.mraid.properties;

@Deprecated
public class SimpleMraidProperty extends MraidBaseProperty {

    public final String name;
    public final String value;
    public final boolean numeric;

    public SimpleMraidProperty(String name, String value) {
        this.name = name;
        this.value = value;
        this.numeric = false;
    }

    @Override
    public final String getName() {
        return name;
    }


    @Override
    public final String toQueryParam() {
        return name + "=" + value;
    }

    @Override
    public final String toJson() {

        if (this.numeric) {
            if (0 == Integer.parseInt(value)) {
                // A numeric property with value 0 gets no JSON entry
                return null;
            } else {
                return this.name + ":" + this.value;
            }
        } else {
            // A name "w" with value "320" gives w:"320". The value is inserted as is, with no
            // escaping.
            return this.name + ":\"" + this.value + "\"";
        }
    }
}
