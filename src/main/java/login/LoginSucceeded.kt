package login

import app.action.NavigationEvent

/** The e-mail login went through: the user can go on to the app. */
object LoginSucceeded : NavigationEvent
