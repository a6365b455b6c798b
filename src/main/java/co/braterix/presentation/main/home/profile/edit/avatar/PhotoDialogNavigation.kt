package co.braterix.presentation.main.home.profile.edit.avatar

import app.action.CancelAction
import app.action.NavigationEvent
import profile.EditProfileFragmentNavigator
import profile.NavigateToEditProfile

/** A chosen photo option goes back to the edit-profile screen; either way the dialog closes. */
fun EditProfileFragmentNavigator.navigate(event: NavigationEvent) {
    when (event) {
        is NavigateToEditProfile -> {
            setPreviousResult(event.option, "photoDialogResult")
            navigateUp2()
        }
        is CancelAction -> navigateUp2()
    }
}
