// Stand-in for Google's User Messaging Platform (not served by the package registries here). By
// default no consent form is needed: the consent information reports consent as not required, with
// no form available, and a form load fails because there is no form. Only a test's own call
// (requireConsentForm) makes the next update report a form as required; the form then "shows" by
// recording itself, and answerConsentForm stands for the user giving consent and closing it.
// The state belongs to one application, so each test's run starts afresh.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static State state;

    private UserMessagingPlatform() {
    }

    private static final class State implements ConsentInformation {
        private final Context app;
        private boolean formRequired;
        private int consentStatus = ConsentStatus.UNKNOWN;
        private int formsShown;
        private ConsentForm.OnConsentFormDismissedListener onDismissed;

        State(Context app) {
            this.app = app;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            if (consentStatus != ConsentStatus.OBTAINED) {
                consentStatus = formRequired ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formRequired;
        }
    }

    private static State state(Context context) {
        Context app = context.getApplicationContext();
        if (state == null || state.app != app) {
            state = new State(app);
        }
        return state;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return state(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        State state = state(context);
        if (!state.formRequired) {
            onFailure.onConsentFormLoadFailure(new FormError("No consent form is needed"));
            return;
        }
        onSuccess.onConsentFormLoadSuccess((activity, onDismissed) -> {
            state.formsShown++;
            state.onDismissed = onDismissed;
        });
    }

    /** A test's own call: from the next update on, a consent form is required and available. */
    public static void requireConsentForm(Context context) {
        state(context).formRequired = true;
    }

    /** How many times a consent form was shown. */
    public static int formsShown(Context context) {
        return state(context).formsShown;
    }

    /** The user gives consent on the form shown and closes it. */
    public static void answerConsentForm(Context context) {
        State state = state(context);
        ConsentForm.OnConsentFormDismissedListener onDismissed = state.onDismissed;
        state.onDismissed = null;
        state.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        onDismissed.onConsentFormDismissed(null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
