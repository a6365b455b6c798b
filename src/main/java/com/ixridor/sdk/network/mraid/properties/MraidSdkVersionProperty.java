/*
 * Fixed SDK version string, rendered only in JSON as a quoted value; the query form throws.
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidSdkVersionProperty extends MraidBaseProperty {

    public final String sdkVersion;

    public MraidSdkVersionProperty() {
        this.sdkVersion = "2.19.2";
    }

    @Override
    public String getName() {
        return "sdk_version";
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("not supported");
    }

    @Override
    public String toJson() {
        // The version is placed between quotes, so the output has the form
        // "sdk_version":"<version>".
        StringBuilder sdkVersionJson = new StringBuilder("\"sdk_version\":\"");
        sdkVersionJson.append(sdkVersion)
                .append("\"");
        return sdkVersionJson.toString();
    }
}
