package navigation

import app.action.NavigationEvent

/** The screen is to be left for the main page, the start of the navigation graph. */
object GoToMainPage : NavigationEvent
