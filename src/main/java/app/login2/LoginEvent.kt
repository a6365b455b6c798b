package app.login2

import app.action.NavigationEvent

/** The indirect login's "log in" button was pressed: go to the e-mail login form. */
object LoginEvent : NavigationEvent
