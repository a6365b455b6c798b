/*
 * Shows the reset-password screen: it hands the fragment-scoped view model to the data binding
 * and, while the view is at least started, passes the view model's one-off events to an
 * EventCollector built with this fragment.
 */
package co.braterix.presentation.main.auth.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding2.ResetPasswordBinding
import app.navigation3.EventCollector
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import resetpassword.ResetPasswordFragmentBinding

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment<ResetPasswordBinding>() {

    @Inject
    lateinit var navigator: ResetPasswordFragmentBinding

    override val layoutId: Int
        get() = R.layout.fragment_reset_password

    /**
     * Scoped to this fragment, so the same instance and its form state survive configuration
     * changes.
     */
    private val viewModel by viewModels<ResetPasswordViewModel>()

    override fun onBindingCreated(binding: ResetPasswordBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so events
            // sent in between wait in the view model's channel.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handles the view model's one-off events while the view is started
                viewModel.events.collect(EventCollector(this@ResetPasswordFragment, 4))
            }
        }
    }
}
