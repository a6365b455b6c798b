package settings

import app.action.NavigationEvent

/** The logout button was pressed; the screen asks for confirmation first. */
object Logout : NavigationEvent
