/*
 * Shows the login form. It binds the view model into the layout and registers it as a lifecycle
 * observer so its onCreate callback runs. While the view is at least started, it collects the view
 * model's one-shot events into an EventCollector.
 */
package co.braterix.presentation.main.auth.login.form

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LoginFormBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.LoginFormNavigation
import app.navigation3.EventCollector

@AndroidEntryPoint
class LoginFormFragment : Hilt_LoginFormFragment<LoginFormBinding>() {

    @Inject
    lateinit var navigator: LoginFormNavigation

    private val viewModel by viewModels<LoginFormViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_login_form

    override fun onBindingCreated(binding: LoginFormBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is already created here, so the observer receives onCreate right away,
        // which loads the email argument into the form.
        lifecycle.addObserver(viewModel)
        lifecycleScope.launch {
            // Collection stops when the view stops and restarts on start. Events sent in between
            // wait in the channel and are not lost.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(EventCollector(this@LoginFormFragment, 1))
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
