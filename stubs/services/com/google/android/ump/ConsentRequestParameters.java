// Stand-in for Google's User Messaging Platform (not served by the package registries here): the
// parameters of a consent information update. The update needs none here.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
