package app.action

/** The toolbar's back button was pressed. */
object BackAction : NavigationEvent
