package app.login2

import app.action.NavigationEvent

/** The indirect login's "sign up" button was pressed: go to the registration form. */
object SignUpEvent : NavigationEvent
