package app.action

/** The report has been sent. */
object Reported : NavigationEvent
