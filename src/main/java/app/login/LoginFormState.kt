/*
 * What the login form shows: field values, whether the button is enabled, and progress visibility.
 */
package app.login

data class LoginFormState(
    val email: String,
    val password: String,
    val loginButtonEnabled: Boolean,
    val progressVisible: Boolean
)
