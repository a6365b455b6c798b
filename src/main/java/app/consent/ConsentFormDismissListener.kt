package app.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormDismissListener(@JvmField val owner: ConsentManager, @JvmField val activity: Activity) :
        ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        val activity = activity
        // On every dismissal, with or without an error, the form loads again. Load failures go to
        // ConsentFailureListener(1), which logs the message.
        UserMessagingPlatform.loadConsentForm(
                activity,
                ConsentLoader(owner, activity),
                ConsentFailureListener(1)
        )
    }
}
