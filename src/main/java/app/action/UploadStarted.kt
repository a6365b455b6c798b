package app.action

/** The upload of a form has started. */
object UploadStarted : NavigationEvent
