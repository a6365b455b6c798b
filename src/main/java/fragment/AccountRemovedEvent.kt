package fragment

import app.action.NavigationEvent

/** The account has been removed. */
object AccountRemovedEvent : NavigationEvent
