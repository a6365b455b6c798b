package app.action

/** Take a screenshot of the screen. */
object TakeScreenShot : NavigationEvent
