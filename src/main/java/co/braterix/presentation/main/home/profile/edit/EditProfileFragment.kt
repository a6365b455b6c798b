/*
 * Runs the edit-profile screen: it binds the view model to the layout, registers it as a lifecycle
 * observer and makes toolbar menu clicks call updateMyProfile. While the view is at least STARTED,
 * it collects the view model's state and eventFlow, handing each value to an EditProfileCollector
 * tagged 0 or 1. A photo dialog result picks camera or gallery capture. Both paths prepare target
 * URIs through photoUtility.insertImage and pass the resulting URI to selectPhoto. The permission
 * flow opens the photo popup when granted and shows a snackbar for the other outcomes.
 */
package co.braterix.presentation.main.home.profile.edit

import ads.InterstitialAdsCoordinator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import co.braterix.R
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.base.android.photo.PickFromGalleryRequest
import co.braterix.base.android.photo.TakePhotoRequest
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogOption
import ui.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EditProfileBinding
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.editprofile.EditProfileFragmentWrapper
import app.editprofile.EditProfileMenuController
import app.editprofile.EditProfileNavigator

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment<EditProfileBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var permissions: PermissionsRequest

    @Inject
    lateinit var takePhoto: TakePhotoRequest

    @Inject
    lateinit var pickFromGallery: PickFromGalleryRequest

    @Inject
    lateinit var resources: EditProfileNavigator

    @Inject
    lateinit var factory: InterstitialAdsCoordinator

    @Inject
    lateinit var toolbar: EditProfileMenuController

    @Inject
    lateinit var navigation: EditProfileFragmentWrapper

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_edit_profile

    override fun onBindingCreated(binding: EditProfileBinding) {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This observes the fragment's lifecycle, not the view's, so the view model receives every
        // fragment lifecycle event.
        lifecycle.addObserver(viewModel)

        // Inflates the edit menu into the toolbar and wires its clicks to onDoneClicked
        val onDone = viewModel::updateMyProfile
        // The cast throws ClassCastException if the controller's fragment binding is not an
        // EditProfileBinding.
        val toolbarView = (toolbar.fragment.binding as EditProfileBinding).toolbar
        // The controller keeps the Menu instance that inflateMenu fills on the next line.
        toolbar.menu = toolbarView.menu
        toolbarView.inflateMenu(R.menu.menu_edit_profile)
        // The listener ignores which item was clicked and returns true, so every menu item
        // triggers the update and counts as handled.
        toolbarView.setOnMenuItemClickListener {
            onDone()
            true
        }

        observeEvents()
    }

    private fun observeEvents() {
        // The result is cast without a check, so a value under this key that is not a
        // PhotoDialogOption throws.
        navigation.observeResult("photoDialogResult") { handlePhotoRequest(it as PhotoDialogOption) }

        lifecycleScope.launch {
            // The collection is cancelled on STOP and restarted on START, so the state flow is
            // collected again after each return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .state
                    .collect(EditProfileCollector(this@EditProfileFragment, 0))
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .eventFlow
                    .collect(EditProfileCollector(this@EditProfileFragment, 1))
            }
        }
    }

    private fun handlePhotoRequest(option: PhotoDialogOption) {
        when (option) {
            PhotoDialogOption.CAMERA -> takePhotoRequest()

            PhotoDialogOption.GALLERY -> pickPhotoFromGalleryRequest()

            else -> {}
        }
    }

    private fun takePhotoRequest() {
        // If insertImage returns null, the Optional is empty rather than holding null.
        takePhoto.sourceUri = Optional.ofNullable(viewModel.photoUtility.insertImage("qh_image_%s"))
        takePhoto.destinationUri = Optional.ofNullable(viewModel.photoUtility.insertImage("cropped_qh_image_%s"))
        takePhoto.onUriResult = viewModel::selectPhoto
        takePhoto.launch()
    }

    private fun pickPhotoFromGalleryRequest() {
        // Only a cropped destination is prepared here, because the gallery supplies the source
        // image.
        pickFromGallery.pickedUri = Optional.ofNullable(viewModel.photoUtility.insertImage("cropped_qh_image_%s"))
        pickFromGallery.onUriResult = viewModel::selectPhoto
        // The MIME filter limits the picker to images of any subtype.
        pickFromGallery.launcher.launch("image/*")
    }

    private fun checkPermission() {
        // Navigation happens only through the onGranted callback, after request() reports that
        // permission was granted.
        permissions.onGranted = {
                navigation.navigateIfActionExists(
                    ActionOnlyNavDirections(R.id.actionEditProfileToPhotoPopup)
                )
            }
        permissions.onRejected = ::showPermissionRejected
        permissions.onDenied = ::showPermissionDenied
        permissions.request()
    }

    fun showPermissionRejected() {
        val rootView = binding.root
        // Rejected and denied outcomes show different strings. Both are resolved through the
        // navigator's context and shown on this fragment's root view.
        val message = resources.context.getString(R.string.read_external_permission_rejected)
        rootView.showSnackbar(message)
    }

    fun showPermissionDenied() {
        val rootView = binding.root
        val message = resources.context.getString(R.string.read_external_permission_denied)
        rootView.showSnackbar(message)
    }
}
