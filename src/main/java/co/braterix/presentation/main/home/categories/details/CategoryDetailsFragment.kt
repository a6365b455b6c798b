/*
 * Shows a category's details screen: the view model is given to the data-binding layout and
 * observes the fragment's lifecycle. It also supplies two flows, collected only while the view is
 * at least STARTED. One-off events go to an event collector built around this fragment, and each
 * UI state decides whether the banner ad loads.
 */
package co.braterix.presentation.main.home.categories.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.categories.di.CategoryDetailsEventCollector
import co.braterix.R
import co.braterix.base.android.fragment.BindingFragment
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CategoryDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.categories.di.CategoryDetailsFragmentBinding
import app.categories.di.CategoryDetailsState

@AndroidEntryPoint
class CategoryDetailsFragment : Hilt_CategoryDetailsFragment<CategoryDetailsBinding>() {

    private val viewModel: CategoryDetailsViewModel by viewModels()
    @Inject
    lateinit var adRequest : AdRequest
    @Inject
    lateinit var adsManager: CategoryDetailsFragmentBinding
    override val layoutId = R.layout.fragment_category_details

    override fun onBindingCreated(binding: CategoryDetailsBinding) {
         binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on the next start, so no events are handled while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(CategoryDetailsEventCollector(this@CategoryDetailsFragment))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest would cancel handling of an older state when a newer one arrives,
                // but showAdConditionally does not suspend, so each state is handled in order.
                viewModel.uiState.collectLatest(::showAdConditionally)
            }

        }
    }

    private fun showAdConditionally(state: CategoryDetailsState) {
        // Only a state with adVisible true loads the ad, and each such state loads it again,
        // including after a restart. A false state does nothing, so an ad that is already loaded
        // stays in place.
        if(state.adVisible){
            binding.adView.loadAd(adRequest)
        }
    }
}
