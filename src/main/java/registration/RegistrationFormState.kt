/*
 * Immutable snapshot of the registration form: field values, agreement text, validity, acceptance
 * and progress flags.
 */
package registration

data class RegistrationFormState(
    val email: String,
    val password: String,
    val username: String,
    val userAgreementText: CharSequence,
    val isFormValid: Boolean,
    val isUserAgreementAccepted: Boolean,
    val progressVisible: Boolean,
)
