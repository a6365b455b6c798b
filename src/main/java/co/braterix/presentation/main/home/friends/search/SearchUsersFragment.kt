/*
 * Shows a searchable list of users. It hooks an injected search toolbar and adapter set to the
 * view and asks the view model for more results when scrolling reaches the list end. Three
 * coroutines collect the view model's event, state and loading flows while the view is started.
 * Each flow goes to a collector that receives this fragment.
 */
package co.braterix.presentation.main.home.friends.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import co.braterix.common.ui.search.SearchToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ToolbarListBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.helpers.ScrollEndListener
import app.search.di.SearchCollector
import app.search.di.SearchUsersAdapters
import app.search.di.SearchUsersCollector
import app.search.di.SearchUsersFragmentWrapper

@AndroidEntryPoint
class SearchUsersFragment : Hilt_SearchUsersFragment<ToolbarListBinding>() {

    val viewModel by viewModels<SearchUsersViewModel>()

    @Inject
    lateinit var navigation: SearchUsersFragmentWrapper

    @Inject
    lateinit var toolbar: SearchToolbar
    /**
     * Read through a lambda, so the scroll listener sees the current value on each check rather
     * than the value when it was attached.
     */
    internal var isLoading = false

    override fun onBindingCreated(binding: ToolbarListBinding) {}

    override val layoutId: Int = R.layout.fragment_search_friends

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so it is detached before the view is
        // destroyed.
        binding.list.adapter = null
        super.onDestroyView()
    }

    @Inject
    lateinit var searchUsersAdapter: SearchUsersAdapters

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        val menu = binding.toolbar
        toolbar.inflateSearchMenu(menu)
        binding.list.run {
            adapter = searchUsersAdapter.fastAdapter
            addOnScrollListener(ScrollEndListener({ isLoading }) {
                // Uses the phrase the view model holds at the moment the end is reached.
                viewModel.downloadResults(viewModel.inputPhrase.value, false)
            })
        }

        lifecycleScope.launch {
            // Collection stops when the view stops and restarts on each start, so no view work
            // runs while it is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(SearchCollector(1, this@SearchUsersFragment))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(SearchUsersCollector(this@SearchUsersFragment, 0))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect(SearchUsersCollector(this@SearchUsersFragment, 1))
            }
        }
    }
}
