/*
 * Shows the debug URL dialog: the view model is bound to the layout when the binding is created,
 * and once the view exists its navigation events go to an EventCollector made from this fragment
 * and FIRST_INDEX.
 */
package co.braterix.presentation.main.auth.debug

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.DebugUrlsDialogBinding
import app.navigation3.EventCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugUrlsDialogFragment :
    Hilt_DebugUrlsDialogFragment<DebugUrlsDialogBinding>() {

    private val viewModel: DebugUrlsDialogViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_dialog_debug_urls

    override fun onBindingCreated(binding: DebugUrlsDialogBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collects only while the view is STARTED and restarts on each return, so the view
            // model's sends wait until then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(EventCollector(this@DebugUrlsDialogFragment, FIRST_INDEX))
            }
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
