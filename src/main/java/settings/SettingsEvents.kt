package settings

import app.action.NavigationEvent

/** The logout button was pressed; the screen asks for confirmation first. */
object Logout : NavigationEvent

/** The change-password row was pressed. */
object NavigateToChangePassword : NavigationEvent

/** The edit-profile row was pressed. */
object NavigateToEditProfile : NavigationEvent
