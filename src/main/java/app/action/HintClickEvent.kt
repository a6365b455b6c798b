package app.action

/** The hint text was clicked. */
object HintClickEvent : NavigationEvent
