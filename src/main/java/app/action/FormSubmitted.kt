package app.action

/** The form was submitted. */
object FormSubmitted : NavigationEvent
