package app.action

/** The game is to be finished. */
object ActionFinishGame : NavigationEvent
