/*
 * Shows the registration form by binding its layout to a fragment-scoped view model, which
 * observes the fragment's lifecycle and whose events are collected while the view is started.
 */
package co.braterix.presentation.main.auth.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RegistrationBinding
import registration.RegistrationFragmentHost
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.navigation3.EventCollector

@AndroidEntryPoint
class RegistrationFormFragment : Hilt_RegistrationFormFragment<RegistrationBinding>() {

    @Inject
    lateinit var registrationFragmentHost: RegistrationFragmentHost

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelLazy by viewModels<RegistrationFormViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_registration_form

    override fun onBindingCreated(binding: RegistrationBinding) {
        binding.setViewModel(viewModelLazy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (viewModelLazy) {
            // Inside with, this is the view model, so it observes the fragment's own lifecycle.
            lifecycle.addObserver(this)
        }

        // Collect view model events while the view is at least started
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the view drops below STARTED and restarts with a new
            // collect when started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.eventFlow.collect(EventCollector(this@RegistrationFormFragment, 5))
            }
        }
    }

    companion object {

        const val defaultCode = 0
    }
}
