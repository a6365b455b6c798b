package app.action

/** A report is being sent. */
object Reporting : NavigationEvent
