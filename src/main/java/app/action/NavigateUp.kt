package app.action

/** Go up from the current screen. */
object NavigateUp : NavigationEvent
