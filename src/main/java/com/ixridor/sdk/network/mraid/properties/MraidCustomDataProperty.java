package com.ixridor.sdk.network.mraid.properties;

/**
 * Passes a null map to the parent. The name "macros" matches the key that the parent's JSON
 * writes.
 */
public class MraidCustomDataProperty extends MraidKeyValuesProperty {
    @Override
    public String getName() {
        return "macros";
    }

    protected MraidCustomDataProperty() {
        super(null);
    }
}
