/*
 * The entered email, whether the reset button is enabled and whether progress shows.
 */
package resetpassword

data class ResetPasswordState(
    val email: String,
    val resetPasswordButtonEnabled: Boolean,
    val progressVisible: Boolean
)
