/*
 * Hosts an add-question form whose layout is bound to AddQuestionFormViewModel, and reacts to the
 * view model's events with navigation, snackbars, browser launches, keyboard hiding and image
 * picking. Events are collected only while the view is at least STARTED. A DefaultHolder event
 * opens the gallery directly on API 33 and above; below that it first requests the permissions
 * held by the injected coordinator, and only the granted callback opens the gallery. The picked
 * image is passed back to the view model through updateImageOutput.
 */
package co.braterix.presentation.main.home.categories.details.question

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.HideKeyboard
import app.action.NavigateBack
import app.action.NavigateToBrowser
import app.action.ShowMessage
import addquestion.ContextHolder
import addquestion.DefaultHolder
import app.action.FragmentNavigator
import co.braterix.R
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.base.android.photo.PickFromGalleryRequest
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AddQuestionFormBinding
import extensions.hideKeyboard
import extensions.openBrowser
import ui.showSnackbar
import kotlinx.coroutines.launch
import ads.InterstitialAdsCoordinator
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class AddQuestionFormFragment : Hilt_AddQuestionFormFragment<AddQuestionFormBinding>() {
    override val layoutId = R.layout.fragment_add_question_form

    @Inject
    lateinit var navigation: FragmentNavigator

    @Inject
    internal lateinit var resources: ContextHolder

    @Inject
    lateinit var pickFromGallery: PickFromGalleryRequest

    @Inject
    lateinit var permissions: PermissionsRequest

    @Inject
    lateinit var externalStoragePermissions: InterstitialAdsCoordinator

    private val viewModel: AddQuestionFormViewModel by viewModels()

    override fun onBindingCreated(binding: AddQuestionFormBinding) = binding.setViewModel(viewModel)

    /**
     * Creates a destination uri from photoUtility.insertImage using a name pattern, wraps a
     * possibly null result in Optional, and routes the picker result to the view model; both
     * fields are assigned before the picker is launched with the image MIME filter.
     */
    private fun pickPhotoFromGalleryRequest() = with(pickFromGallery) {
        pickedUri = Optional.ofNullable(viewModel.photoUtility.insertImage("cropped_qh_image_%s"))
        onUriResult = viewModel::updateImageOutput

        launcher.launch("image/*")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observes the fragment's own lifecycle, not the view lifecycle, so the view model follows
        // the fragment as a whole.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .collect {
                        when (it) {
                            is NavigateBack -> navigation.navigateUp2()
                            is DefaultHolder ->
                                // From API 33 the gallery is opened without asking for the storage permission
                                if (Build.VERSION.SDK_INT >= 33) pickPhotoFromGalleryRequest()
                                else with(permissions) {
                                    // The permission list comes from the field named
                                    // externalStoragePermissions.
                                    permissions =
                                        externalStoragePermissions.permissions

                                    onGranted = ::pickPhotoFromGalleryRequest

                                    // Rejected and denied outcomes show different messages, each
                                    // read through the injected context holder.
                                    onRejected = {
                                        binding.root.showSnackbar(
                                            resources.context.getString(R.string.read_external_permission_rejected)
                                        )
                                    }

                                    onDenied = {
                                        binding.root.showSnackbar(
                                            resources.context.getString(R.string.read_external_permission_denied)
                                        )
                                    }

                                    // Runs only after the permission list and all three callbacks
                                    // are assigned.
                                    request()
                                }
                            is ShowMessage -> binding.root.showSnackbar(it.message)
                            is NavigateToBrowser -> openBrowser(it.url)
                            is HideKeyboard -> hideKeyboard()
                        }
                    }
            }
        }
    }
}
