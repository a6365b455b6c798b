/*
 * Inflates the regulations layout and hands its data binding a view model scoped to this fragment,
 * so the layout's expressions can read the injected config.
 */
package co.braterix.presentation.main.home.profile.settings.regulations

import androidx.fragment.app.viewModels
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RegulationsBinding

@AndroidEntryPoint
class RegulationsFragment : Hilt_RegulationsFragment<RegulationsBinding>() {

    override val layoutId: Int = R.layout.fragment_regulations

    /**
     * The view model is created lazily on first access and survives configuration changes.
     */
    private val _viewModel by viewModels<RegulationsViewModel>()

    override fun onBindingCreated(binding: RegulationsBinding) {
        binding.viewModel = _viewModel
    }
}
