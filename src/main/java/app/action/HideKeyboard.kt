package app.action

/** Hide the soft keyboard. */
object HideKeyboard : NavigationEvent
