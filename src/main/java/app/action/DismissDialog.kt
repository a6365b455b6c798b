package app.action

/** Close the dialog that sent it. */
object DismissDialog : NavigationEvent
