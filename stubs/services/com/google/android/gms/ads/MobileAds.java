// Stand-in for Google Mobile Ads (not served by the package registries here): the SDK entry point.
// There is no ad server here: initializing starts nothing, and no ad ever loads or fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
