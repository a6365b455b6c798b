/*
 * Shows the consent form in two asynchronous steps that share the owner's consentInformation.
 * After a consent-info update succeeds, a form is loaded only if one is available, with a new
 * loader as the load-success listener. When that load succeeds, the form is shown only if consent
 * status is REQUIRED.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Loads the UMP consent form once consent information is updated, and shows it
 * when consent is required.
 */
class ConsentLoader(
    @JvmField val owner: ConsentManager,
    @JvmField val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(form: ConsentForm?) {
        // A null form throws NullPointerException here instead of being skipped.
        val loadedForm = form!!
        val c = owner.consentInformation
        // For any status other than REQUIRED, the loaded form is dropped without being shown.
        if (c.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            val c2 = ConsentFormDismissListener(owner, activity)
            loadedForm.show(activity, c2)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val c = owner.consentInformation
        if (c.isConsentFormAvailable) {
            // The new loader carries the same owner and activity into the load-success step.
            val c2 = ConsentLoader(owner, activity)
            UserMessagingPlatform.loadConsentForm(activity, c2, ConsentFailureListener(1))
        }
    }
}
