/*
 * Shows the about part of a profile: it binds the view model to the layout and registers it as a
 * lifecycle observer. While the view is started, it collects the view model's events. A browser
 * event opens its URL, and a profile event navigates through the injected delegate to another
 * user's profile.
 */
package co.braterix.presentation.main.home.profile.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding2.AboutBinding
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.profile.FragmentDelegate
import app.action.NavigateToBrowser
import app.profile.ActionAboutToOtherUser
import app.profile.NavigateToProfile
import co.braterix.presentation.main.home.profile.ProfileType
import extensions.openBrowser
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<AboutBinding>() {
    @Inject
    lateinit var viewModelFactory: FragmentDelegate
    val viewModel: AboutViewModel by viewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val layoutId = R.layout.fragment_about

    override fun onBindingCreated(binding: AboutBinding) {
        binding.viewModel = viewModel
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model observes the fragment's own lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts on
            // return, so no browser or navigation action runs while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.events.collect { event ->
                    when (event) {
                        is NavigateToBrowser -> openBrowser(event.url)
                        is NavigateToProfile -> viewModelFactory.navigateIfActionExists(
                            ActionAboutToOtherUser(ProfileType.OTHER, event.userId)
                        )
                    }
                }
            }
        }
    }
}
