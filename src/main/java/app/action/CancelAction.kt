package app.action

/** The user cancelled the dialog. */
object CancelAction : NavigationEvent
