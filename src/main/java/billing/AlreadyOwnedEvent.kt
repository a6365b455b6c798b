package billing

import app.action.NavigationEvent

/** The purchase is already owned by this account; the screen tells the user so. */
object AlreadyOwnedEvent : NavigationEvent
