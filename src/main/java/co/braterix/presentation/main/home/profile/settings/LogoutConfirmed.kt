package co.braterix.presentation.main.home.profile.settings

import app.action.NavigationEvent

/** The user is logged out; the screen leaves for the auth graph. */
object LogoutConfirmed : NavigationEvent
