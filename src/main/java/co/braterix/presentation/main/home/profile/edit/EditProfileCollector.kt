/*
 * One collector class serves two flows, and the mode passed to the constructor picks which. Mode 0
 * takes edit-profile states and shows or hides the toolbar's done action. Any other mode takes
 * navigation events and turns them into a back navigation, a snackbar, or the route to the photo
 * popup. Below API 33 that route first goes through a storage permission request. Equality and
 * hashing both go through the function delegate, so two collectors for the same fragment and mode
 * compare equal.
 */
package co.braterix.presentation.main.home.profile.edit

import android.os.Build
import androidx.navigation.ActionOnlyNavDirections
import co.braterix.R
import app.action.NavigationEvent as Event
import app.action.NavigateBack
import app.editprofile.EditProfileState
import app.editprofile.EditSubmitEvent as PickPhotoEvent
import app.action.ShowMessage
import ui.showSnackbar
import app.databinding2.EditProfileBinding
import extensions.navigateBack
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class EditProfileCollector(private val fragment: EditProfileFragment, private val mode: Int) :
        FlowCollector<Any?>, FunctionAdapter {

    /**
     * Returns a reference to the fragment method that matches the mode: 0 maps to
     * handleEditProfileState, and every other value (1, 5 or -1) maps to handleNavigation.
     */
    override fun getFunctionDelegate(): Function<*> = when (mode) {
        0 -> AdaptedFunctionReference(2, fragment, EditProfileFragment::class.java, "handleEditProfileState",
                "handleEditProfileState(Lco/braterix/presentation/main/home/profile/edit/EditProfileState;)V", 4)
        else -> AdaptedFunctionReference(2, fragment, EditProfileFragment::class.java, "handleNavigation",
                "handleNavigation(Lco/braterix/base/android/navigation/Event;)V", 4)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // If a mode-0 collector is attached to a flow of any other type, this cast throws
                // ClassCastException.
                val state = value as EditProfileState
                // The done action is hidden while the profile is being saved
                fragment.toolbar.menu!!.findItem(R.id.actionDone).isVisible = !state.progressVisible
            }
            else -> when (val event = value as Event) {
                is NavigateBack -> fragment.navigateBack()
                is ShowMessage -> (fragment.binding as EditProfileBinding).root.showSnackbar(event.message)
                is PickPhotoEvent -> if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 onward the popup opens directly, with no permission request.
                    fragment.navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionEditProfileToPhotoPopup))
                } else {
                    // Before Android 13 the external storage permissions have to be granted first
                    val permissions = fragment.permissions
                    // The permission list and all three callbacks must be set before request()
                    // runs, so that its result reaches the right handler.
                    permissions.permissions = fragment.factory.permissions
                    val navigation = fragment.navigation
                    permissions.onGranted = { navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionEditProfileToPhotoPopup)) }
                    permissions.onRejected = { fragment.showPermissionRejected() }
                    permissions.onDenied = { fragment.showPermissionDenied() }
                    permissions.request()
                }
                else -> Unit
            }
        }
    }

    /**
     * Compares the delegates only, so the fragment and mode decide equality whatever the collector
     * instance.
     */
    override fun equals(other: Any?): Boolean =
            other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
