// Stand-in for Google's User Messaging Platform (not served by the package registries here): a
// consent form. None is ever loaded here, since no form is needed.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
