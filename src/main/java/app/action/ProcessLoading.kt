package app.action

/** A request has started; show progress. */
object ProcessLoading : NavigationEvent
