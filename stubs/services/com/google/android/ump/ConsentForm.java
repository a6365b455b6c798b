// Stand-in for Google's User Messaging Platform (not served by the package registries here): a
// consent form. One loads only when a test's own call requires it (UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
