package resetpassword

import app.action.NavigationEvent

/** What the reset password form asks of its screen. */
sealed interface PasswordAction : NavigationEvent {
    /** Go back to the login form. */
    object BackToLogin : PasswordAction
}
