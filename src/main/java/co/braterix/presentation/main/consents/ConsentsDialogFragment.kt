package co.braterix.presentation.main.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.ConsentsNavigator
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ConsentsDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConsentsDialogFragment :
    BaseDialogFragment<ConsentsDialogBinding>() {

    @Inject
    lateinit var navigator: ConsentsNavigator

    private val viewModel by viewModels<ConsentsDialogViewModel>()

    override fun onBindingCreated(binding: ConsentsDialogBinding) {
        binding.viewModel = viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_dialog_consents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is already created here, so adding the observer replays the view model's
        // onCreate at once, which builds the terms text.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collection pauses below STARTED, and events not yet delivered wait in the channel
            // until the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(this@ConsentsDialogFragment::handleEvent)
            }
        }
    }
}
