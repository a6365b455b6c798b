/*
 * Shows the rankings list and reacts to one-off events from RankingsViewModel. In onViewCreated
 * the view model is registered as a lifecycle observer, the list gets the injected adapter, and
 * three coroutines collect events, UI state and the refreshing flag while the view is at least
 * STARTED. The refreshing flag is stored in isLoading, which a scroll-end listener reads before
 * asking the view model for more rankings. A screenshot event renders the header view to a bitmap
 * and passes it back to the view model; before Android 13 this happens only after the permission
 * request is granted.
 */
package co.braterix.presentation.main.ranks

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.presentation.main.home.profile.ProfileType
import androidx.core.view.drawToBitmap
import app.action.TakeScreenShot
import ui.showSnackbar
import app.network.ActionRankingsToOtherProfile
import app.network.ContextHolder
import app.action.FragmentNavigator
import app.network.NavigateToUserProfile
import app.network.RankingsAdapters
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ParticipantsListBinding
import app.action.NavigationEvent
import app.action.ShareScreenShot
import app.action.ShowMessage
import javax.inject.Inject
import helpers.f_2
import kotlinx.coroutines.launch
import ui.helpers.ScrollEndListener
import ads.InterstitialAdsCoordinator

@AndroidEntryPoint
class RankingsFragment : Hilt_RankingsFragment<ParticipantsListBinding>() {

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes and
     * all three collectors below share it.
     */
    private val viewModel by viewModels<RankingsViewModel>()

    @Inject
    lateinit var externalStoragePermissions: InterstitialAdsCoordinator

    /**
     * Mirrors the view model's isRefreshing flow and is written only by onLoadingStateChanged.
     */
    private var isLoading: Boolean = false

    /**
     * Whether more rankings can be loaded; set from the view model's flag.
     */
    var hasMoreRankings: Boolean = false

    override val layoutId: Int = R.layout.fragment_ranks

    @Inject
    lateinit var navigation: FragmentNavigator

    @Inject
    lateinit var ranksAdapter: RankingsAdapters

    @Inject
    lateinit var resources: ContextHolder

    @Inject
    lateinit var permissions: PermissionsRequest

    // No extra binding setup is needed for this screen.
    override fun onBindingCreated(binding: ParticipantsListBinding) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(viewModel)

        binding.list.adapter = ranksAdapter.rootAdapter
        // The first argument is a lambda, so the listener reads isLoading each time it checks
        // rather than the false value it has now.
        binding.list.addOnScrollListener(
            ScrollEndListener({ isLoading }) {
                viewModel.downloadRankings(false)
            }
        )

        // Each repeatOnLifecycle block restarts collection when the view reaches STARTED and
        // cancels it on STOPPED, so a stopped view gets no events or state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(::handleEvent)
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state is passed whole to the adapter's submitRankings.
                viewModel.uiState.collect(ranksAdapter::submitRankings)
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isRefreshing.collect(::onLoadingStateChanged)
            }
        }
    }
    private fun onLoadingStateChanged(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is TakeScreenShot -> {
                // TIRAMISU is API 33; from that level on, the screenshot is taken without a
                // permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    takeScreenshot()
                } else {
                    // Older versions need the storage permission before the screenshot is taken.
                    permissions.apply {
                        // The callbacks are set on the shared request object before request() is
                        // called.
                        permissions = externalStoragePermissions.permissions
                        onGranted = {
                            takeScreenshot()
                        }
                        onRejected = {
                            binding.root.showSnackbar(resources.context.getString(R.string.read_external_permission_rejected))
                        }
                        onDenied = {
                            binding.root.showSnackbar(resources.context.getString(R.string.read_external_permission_denied))
                        }
                    }.request()
                }
            }

            is ShowMessage -> binding.root.showSnackbar(event.message)
            is ShareScreenShot -> f_2.s(this, event.title, event.uri)
            is NavigateToUserProfile -> {
                // Passes ProfileType.OTHER and the event's id to the rankings-to-profile action.
                navigation.navigateIfActionExists(
                    ActionRankingsToOtherProfile(
                        ProfileType.OTHER,
                        event.id
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The header is looked up in the activity, not this fragment's binding; requireViewById throws
     * if it is missing, and the cast throws if it is not a ConstraintLayout.
     */
    private fun takeScreenshot() {
        val header: View = requireActivity().requireViewById(R.id.rankHeaderView)
        val thumbnail = (header as ConstraintLayout).drawToBitmap()
        viewModel.createScreenShot(thumbnail)
    }

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView drops its reference to the injected adapter,
        // which lives as long as the fragment and outlasts this view.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
