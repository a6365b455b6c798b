package login

import android.util.Patterns
import app.login.LoginFormState

/**
 * Derives what the login form shows from what was typed: the login button is enabled for a
 * well-formed e-mail address and a password, while no login is running.
 */
class LoginFormInterceptor {
    fun intercept(state: LoginFormState): LoginFormState =
        state.copy(
            loginButtonEnabled = Patterns.EMAIL_ADDRESS.matcher(state.email).matches() &&
                state.password.isNotBlank() &&
                !state.progressVisible
        )
}
