/*
 * Inflates the privacy policy layout and hands its data binding a view model scoped to this
 * fragment, so the layout's expressions can read the injected config.
 */
package co.braterix.presentation.main.home.profile.settings.privacy

import androidx.fragment.app.viewModels
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.PrivacyBinding

@AndroidEntryPoint
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment<PrivacyBinding>() {

    override val layoutId: Int = R.layout.fragment_privacy_policy

    /**
     * The view model is created lazily on first access and survives configuration changes.
     */
    private val _viewModel by viewModels<PrivacyPolicyViewModel>()

    override fun onBindingCreated(binding: PrivacyBinding) {
        binding.viewModel = _viewModel
    }
}
