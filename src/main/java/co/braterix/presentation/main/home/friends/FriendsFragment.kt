/*
 * Shows the user's friends list and connects it to the view model once the view exists. The layout
 * binding gets the view model. A toolbar reached through the injected menu holder gets an
 * invitations menu whose clicks open invitations. The list gets the injected adapter and a
 * scroll-end listener that asks for more friends, and three view-model flows are collected while
 * the view is at least STARTED.
 */
package co.braterix.presentation.main.home.friends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import app.friends.BooleanFlagCollector
import app.friends.FriendsAdapterSupplier
import app.friends.FriendsMenuHolder
import app.friends.FriendsFragmentNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FriendsBinding
import app.friends.model.FragmentDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.helpers.ScrollEndListener

@AndroidEntryPoint
abstract class FriendsFragment :
    Hilt_FriendsFragment<FriendsBinding>() {

    /**
     * The viewModels delegate is lazy, so the view model is created on the first read of viewModel
     * and is scoped to this fragment.
     */
    private val viewModelLazy : Lazy<FriendsViewModel> = viewModels()

    @Inject
    lateinit var dialogHelper : FragmentDependencies

    @Inject
    lateinit var friendsAdapter : FriendsAdapterSupplier

    @Inject
    lateinit var navigation : FriendsFragmentNavigator

    @Inject
    lateinit var toolbar : FriendsMenuHolder

    /**
     * The scroll listener reads this through a lambda, so each check sees the current value rather
     * than the value at setup.
     */
    var isLoading : Boolean = false

    final override fun onBindingCreated(binding: FriendsBinding) {
        binding.viewModel = viewModel
    }

    final override val layoutId: Int
        get() = R.layout.fragment_friends

    val viewModel : FriendsViewModel get() = viewModelLazy.value

    final override fun onDestroyView() {
        // Detaching the adapter before super drops the destroyed RecyclerView's reference to it.
        binding.friendsList.adapter = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        lifecycle.addObserver(viewModel)
        val openInvitations = viewModel::openInvitations
        toolbar.fragment.binding.emptyState.toolbar.let { toolbarView ->
            // The menu is remembered before the invitations menu is inflated into it
            toolbar.menu = toolbarView.menu
            toolbarView.inflateMenu(R.menu.menu_invitations)
            toolbarView.setOnMenuItemClickListener {
                openInvitations()
                true
            }
        }
        binding.friendsList.let { list ->
            list.adapter = friendsAdapter.adapter
            list.addOnScrollListener(ScrollEndListener({ isLoading }) { viewModel.downloadUserFriends(false) })
        }
        lifecycleScope.launch {
            // Tied to the view's lifecycle, collection stops when the view falls below STARTED and
            // restarts with a fresh collect when it returns, so a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(FriendsFragmentCollector(this@FriendsFragment, 0))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(FriendsFragmentCollector(this@FriendsFragment, 1))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect(BooleanFlagCollector(this@FriendsFragment, 0))
            }
        }
    }
}
