package app.action

/** Go back one screen. */
object NavigateBack : NavigationEvent
