package registration

/**
 * Immutable snapshot of the form; copy it to change any field.
 */
internal data class RegistrationFormState(
    val email: String,
    val password: String,
    val username: String,
    val consentsText: CharSequence,
    val registrationButtonEnabled: Boolean,
    val regulationsAccepted: Boolean,
    val progressVisible: Boolean,
)
