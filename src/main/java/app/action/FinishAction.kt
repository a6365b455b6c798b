package app.action

/** The finish button was pressed. */
object FinishAction : NavigationEvent
