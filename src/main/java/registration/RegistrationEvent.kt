package registration

import app.action.NavigationEvent

/** The registration form's title was clicked: go back to the previous screen. */
object RegistrationEvent : NavigationEvent
