package app.action

/** The form's main button was pressed. */
object CommonAction : NavigationEvent
