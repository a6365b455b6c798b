package profile

import androidx.fragment.app.Fragment
import app.action.CancelAction
import app.action.FragmentNavigator
import app.action.NavigationEvent

/**
 * Adds no behavior; all navigation comes from FragmentNavigator for this fragment.
 */
class EditProfileFragmentNavigator(
    fragment: Fragment
) : FragmentNavigator(fragment) {

    /** A chosen photo option goes back to the edit-profile screen; either way the dialog closes. */
    fun navigate(event: NavigationEvent) {
        when (event) {
            is NavigateToEditProfile -> {
                setPreviousResult(event.option, "photoDialogResult")
                navigateUp2()
            }
            is CancelAction -> navigateUp2()
        }
    }
}
