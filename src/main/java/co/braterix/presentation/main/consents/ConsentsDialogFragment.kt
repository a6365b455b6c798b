/*
 * Shows the consents dialog, binds it to ConsentsDialogViewModel and turns that view model's
 * navigation events into navigation. In onViewCreated the fragment registers the view model as a
 * lifecycle observer, so the view model can build its terms text. It then collects the view
 * model's event flow while the view is at least STARTED. Each event is routed to handleEvent.
 */
package co.braterix.presentation.main.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.CancelAction
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.auth.ui.FragmentScreen
import app.auth.ui.NavigateToLoginOptions
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ConsentsDialogBinding
import extensions.openBrowser
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConsentsDialogFragment :
    Hilt_ConsentsDialogFragment<ConsentsDialogBinding>() {

    @Inject
    lateinit var fragmentScreen: FragmentScreen

    private val viewModel by viewModels<ConsentsDialogViewModel>()

    override fun onBindingCreated(binding: ConsentsDialogBinding) {
        binding.setViewModel(viewModel)
    }

    override val layoutId: Int
        get() = R.layout.fragment_dialog_consents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A newly added observer is brought up to the lifecycle's current state, so the view
        // model's onCreate still runs even though the fragment is already created.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. An event sent while stopped
            // is not lost, because its send stays suspended in the channel until collection
            // resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(this@ConsentsDialogFragment::handleEvent)
            }
        }
    }

    /**
     * Accepting hands the chosen login option back to the login options screen, which starts that
     * login; cancelling only closes the dialog.
     */
    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigateToLoginOptions -> {
                // The option is stored before navigateUp2, so the result is already set when this
                // dialog leaves.
                fragmentScreen.setPreviousResult(event.option, "consentDialogResult")
                fragmentScreen.navigateUp2()
            }
            is CancelAction -> fragmentScreen.navigateUp2()
            is NavigateToBrowser -> openBrowser(event.url)
        }
    }
}
