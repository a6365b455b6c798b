package app.action

/** The close button was pressed. */
object CloseAction : NavigationEvent
