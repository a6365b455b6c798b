/*
 * Integer master tag ID rendered as "mid=N" for queries or "master_tag_id":N in JSON.
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidMasterTagProperty extends MraidBaseProperty {

    public final int masterTagId;

    public MraidMasterTagProperty(int masterTagId) {
        this.masterTagId = masterTagId;
    }

    @Override
    public String getName() {
        return "master_tag_id";
    }

    @Override
    public String toQueryParam() {
        // The query name "mid" differs from getName's "master_tag_id"; for 42 this gives "mid=42".
        StringBuilder builder = new StringBuilder("mid");
        builder.append("=").append(masterTagId);
        return builder.toString();
    }

    @Override
    public String toJson() {
        StringBuilder masterTagIdJson = new StringBuilder("\"master_tag_id\":");
        masterTagIdJson.append(masterTagId);
        return masterTagIdJson.toString();
    }
}
