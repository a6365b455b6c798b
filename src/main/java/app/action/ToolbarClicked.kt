package app.action

/** The toolbar was clicked. */
object ToolbarClicked : NavigationEvent
