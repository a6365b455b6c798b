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
import users.SearchUsersAdapter
import users.SearchUsersHelper

@AndroidEntryPoint
class SearchUsersFragment : Hilt_SearchUsersFragment<ToolbarListBinding>() {

    val viewModel by viewModels<SearchUsersViewModel>()

    @Inject
    lateinit var searchUsersHelper: SearchUsersHelper

    @Inject
    lateinit var toolbar: SearchToolbar
    private var canLoadMore = false

    override fun onBindingCreated(binding: ToolbarListBinding) {}

    override fun getLayoutId(): Int = R.layout.fragment_search_friends

    override fun onDestroyView() {
        // The injected adapter outlives the view, so detaching it before the view is destroyed
        // lets the old view hierarchy be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    @Inject
    lateinit var searchUsersAdapter: SearchUsersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        val menu = binding.toolbarView
        toolbar.inflateSearchMenu(menu)
        binding.recyclerView.run {
            adapter = searchUsersAdapter.fastAdapter
            addOnScrollListener(ScrollEndListener(canLoadMore) {
                // Requests further results for the phrase currently shown.
                viewModel.downloadResults(viewModel.phraseFlow.value, false)
            })
        }

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled below it and
            // restarts on return, so updates never reach a destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { handleEvent(it) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    with(uiState) {
                        // Users whose toItem returns null are left out of the list.
                        searchUsersAdapter.populate(users.mapNotNull(User::toItem))
                        canLoadMore = UserData.canLoadMore(count, users)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { handleLoading(it) }
            }
        }
    }
}
