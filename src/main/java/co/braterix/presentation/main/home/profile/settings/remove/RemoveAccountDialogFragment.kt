/*
 * Shows the account-removal dialog and acts on one-off events from RemoveAccountDialogViewModel.
 * The layout's binding gets that view model, and the fragment collects its events flow. An
 * AccountRemovedEvent closes the whole task, CancelAction navigates up through the injected
 * delegate, and any other event is ignored.
 */
package co.braterix.presentation.main.home.profile.settings.remove

import app.action.CancelAction
import app.action.NavigationEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RemoveAccountBinding
import fragment.AccountRemovedEvent
import removal.RemoveAccountDelegate
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RemoveAccountDialogFragment() :
    Hilt_RemoveAccountDialogFragment<RemoveAccountBinding>() {

    private val viewModel: RemoveAccountDialogViewModel by viewModels()

    @Inject
    lateinit var removeAccountDelegate: RemoveAccountDelegate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collect one-off events only while the view is at least started
        lifecycleScope.launch(EmptyCoroutineContext) {
            // repeatOnLifecycle cancels the collection when the view stops and restarts it on
            // start, so an event sent meanwhile waits in the view model's channel instead of being
            // handled by a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(object : FlowCollector<NavigationEvent> {
                    override suspend fun emit(value: NavigationEvent) {
                        when (value) {
                            is AccountRemovedEvent -> {
                                // finishAffinity finishes this activity and every activity below
                                // it in the same task, so no screen stays on the back stack after
                                // removal.
                                requireActivity().finishAffinity()
                            }
                            // Cancel closes the dialog and keeps the account.
                            is CancelAction -> removeAccountDelegate.navigateUp2()
                            else -> Unit
                        }

                    }
                })
            }
        }
    }

    override fun onBindingCreated(binding: RemoveAccountBinding) {
        // The layout's data binding reaches the view model through this variable.
        binding.setViewModel(viewModel)
    }

    override val layoutId: Int = R.layout.fragment_dialog_remove_account

    companion object {
        const val DEFAULT_ID = 0
    }
}
