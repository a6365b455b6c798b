package app.editprofile

import app.action.NavigationEvent

/**
 * The avatar was pressed on the edit-profile screen: the user picks a new photo.
 */
object EditSubmitEvent : NavigationEvent {
    val instance: EditSubmitEvent get() = this
}
