/*
 * Shows the photo dialog: its binding gets a PhotoDialogViewModel, and once the view exists the
 * fragment forwards each navigation event that model emits to the injected
 * EditProfileFragmentNavigator, doing so only while the view lifecycle is at least started.
 */
package co.braterix.presentation.main.home.profile.edit.avatar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.PhotoDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.EditProfileFragmentNavigator
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint
class PhotoDialogFragment :
    Hilt_PhotoDialogFragment<PhotoDialogBinding>() {

    @Inject lateinit var  viewModelFactory: EditProfileFragmentNavigator

    private val viewModel : PhotoDialogViewModel by viewModels()

    public override fun onBindingCreated(binding: PhotoDialogBinding) {

        binding.viewModel = viewModel
    }

    public override val layoutId: Int = R.layout.fragment_dialog_photo


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collect view model events while the view is at least started
        lifecycleScope.launch(EmptyCoroutineContext) {
            // The collection is cancelled when the view drops below STARTED and restarted on
            // return; because the model's channel has no buffer, a pending send waits until
            // collection resumes rather than being dropped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event -> viewModelFactory.navigate(event) }
            }
        }
    }

    companion object  {

        const val START_INDEX = 0
    }

}
