/*
 * Shows the indirect login screen by binding its view model into the data-binding layout. Once the
 * view exists, it collects the view model's navigation events into an EventCollector, but only
 * while the view is at least started.
 */
package co.braterix.presentation.main.auth.login.indirect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LoginIndirectBinding
import app.login2.LoginFragmentHelper
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.navigation3.EventCollector

@AndroidEntryPoint
class LoginIndirectFragment : Hilt_LoginIndirectFragment<LoginIndirectBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: LoginFragmentHelper

    /**
     * Created lazily on first access, scoped to this fragment, and kept across configuration
     * changes.
     */
    private val viewModel by viewModels<LoginIndirectViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_login_indirect

    override fun onBindingCreated(binding: LoginIndirectBinding) {
        // Lets the layout's binding expressions reach the view model.
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect view model events while the view is at least started
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(
                    EventCollector(
                        this@LoginIndirectFragment,
                        mode = 2
                    )
                )
            }
        }
    }
}
