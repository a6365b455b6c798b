package resetpassword

import android.util.Patterns

/**
 * Derives what the reset password form shows from what was typed: the button is enabled for a
 * well-formed e-mail address while no request is running.
 */
class ResetPasswordInterceptor {
    fun intercept(state: ResetPasswordState): ResetPasswordState =
        state.copy(
            resetPasswordButtonEnabled = Patterns.EMAIL_ADDRESS.matcher(state.email).matches() &&
                !state.progressVisible
        )
}
