package com.ixridor.sdk.network.mraid.properties;

import java.util.HashMap;

/**
 * Passes the macros map to the parent. The name "macros" matches the key that the parent's JSON
 * writes.
 */
public class MraidCustomDataProperty extends MraidKeyValuesProperty {
    @Override
    public String getName() {
        return "macros";
    }

    public MraidCustomDataProperty(HashMap macros) {
        super(macros);
    }
}
