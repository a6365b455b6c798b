/*
 * Shows a grid of categories driven by CategoriesViewModel. On view creation it binds the view
 * model into the layout and registers it as a lifecycle observer. It then sets up the search
 * toolbar and the grid list, and starts two flow collectors that each receive this fragment. The
 * list adapter is detached again when the view is destroyed.
 */
package co.braterix.presentation.main.home.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import co.braterix.common.ui.search.SearchToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CategoriesBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.helpers.setupGrid
import app.categories2.CategoriesEventCollector
import app.categories2.CategoriesNavigation
import app.categories2.CategoriesStateCollector
import app.categories2.FastAdapterSpanSizeLookup
import app.categories2.FastAdapterSupplier
import app.categories2.MainAdapterSupplier

@AndroidEntryPoint
abstract class CategoriesFragment : Hilt_CategoriesFragment<CategoriesBinding>() {

	@Inject lateinit var toolbar: SearchToolbar
	@Inject lateinit var spanSize: MainAdapterSupplier
	@Inject lateinit var mainAdapter: FastAdapterSupplier
	@Inject lateinit var navigation: CategoriesNavigation

	private val viewModel: CategoriesViewModel by viewModels()

	final override fun onBindingCreated(binding: CategoriesBinding) {
		binding.viewModel = viewModel
	}

	final override val layoutId: Int = R.layout.fragment_categories

	final override fun onDestroyView() {
		// The adapter is held by an injected fragment field that outlives the view, so the old
		// list must drop its reference to it.
		binding.categoryList.adapter = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This observes the fragment lifecycle rather than the view lifecycle, and a repeated add
		// of the same observer is ignored.
		lifecycle.addObserver(viewModel)

		toolbar.inflateSearchMenu(binding.toolbarFlag.toolbar)

		binding.categoryList.apply {
			setupGrid(FastAdapterSpanSizeLookup(spanSize))
			adapter = mainAdapter.fastAdapter
		}

		observeEvents()
	}

	// Collects the view model flows while the view lifecycle is at least CREATED / STARTED.
	private fun observeEvents() {
		lifecycleScope.launch {
			// State is collected from CREATED, while events wait for STARTED. Each block is
			// cancelled below its state, restarts on return, and ends when the view is destroyed.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
				viewModel.categoriesState.collect(CategoriesStateCollector(this@CategoriesFragment))
			}
		}

		lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.eventsFlow.collect(CategoriesEventCollector(this@CategoriesFragment, 1))
			}
		}
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
