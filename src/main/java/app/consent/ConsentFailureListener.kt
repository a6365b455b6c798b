package app.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.Log2

/**
 * Logs a failed consent-info update or consent-form load; the app goes on without the form.
 * [type] names the caller's step (0 the info update, 1 the form load) and changes nothing.
 */
class ConsentFailureListener(@JvmField val type: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log2.error(formError.message)
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        Log2.error(formError.message)
    }
}
