package registration

import android.util.Patterns

/**
 * Derives what the registration form shows from what was typed: the form is valid with a
 * well-formed e-mail address, a user name, a password and the terms accepted, while no
 * registration is running.
 */
class RegistrationFormInterceptor {
    fun intercept(state: RegistrationFormState): RegistrationFormState =
        state.copy(
            isFormValid = Patterns.EMAIL_ADDRESS.matcher(state.email).matches() &&
                state.username.isNotBlank() &&
                state.password.isNotBlank() &&
                state.isUserAgreementAccepted &&
                !state.progressVisible
        )
}
