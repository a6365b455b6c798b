// Stand-in for Google Mobile Ads (not served by the package registries here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String responseInfo;

    public LoadAdError(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    public String getResponseInfo() {
        return responseInfo;
    }
}
