// Stand-in for Google Mobile Ads (not served by the package registries here): the global request
// configuration. No request is ever sent, so it carries no settings.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
