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
import com.ibm.icu.impl.m_2
import app.network.ActionRankingsToOtherProfile
import app.network.ContextHolder
import app.action.FragmentNavigator
import app.network.NavigateToUserProfile
import app.network.RankingsAdapters
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ParticipantsListBinding
import app.action.NavigationEvent
import event.Screenshot
import app.action.ShareScreenShot
import app.action.ShowMessage
import javax.inject.Inject
import kotlin.jvm.internal.f_2
import kotlinx.coroutines.launch
import ui.helpers.ScrollEndListener
import storage.InterstitialAdsCoordinator

/**
 * Shows the rankings list, loads more when the list is scrolled to its end, and reacts to view
 * model events.
 */
@AndroidEntryPoint
internal class RankingsFragment : Hilt_RankingsFragment<ParticipantsListBinding>() {

    private val viewModel by viewModels<RankingsViewModel>()

    @Inject
    internal lateinit var externalStoragePermissions: InterstitialAdsCoordinator

    private var isLoading: Boolean = false

    override val layoutId: Int = R.layout.fragment_ranks

    @Inject
    internal lateinit var navigation: FragmentNavigator

    @Inject
    internal lateinit var ranksAdapter: RankingsAdapters

    @Inject
    internal lateinit var resources: ContextHolder

    @Inject
    internal lateinit var permissions: PermissionsRequest

    // No extra binding setup is needed for this screen.
    override fun setupBinding(binding: ParticipantsListBinding) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Hilt_RankingsFragment>.onViewCreated(view, savedInstanceState)

        // The view model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)

        binding.ranksRecyclerView.adapter = ranksAdapter.rootAdapter
        // Reaching the end of the list asks the view model for the next page of rankings.
        binding.ranksRecyclerView.addOnScrollListener(
            ScrollEndListener(
                isLoading = isLoading,
                downloadEntries = {
                    viewModel.downloadRankings(false)
                },
            )
        )

        // Each collector runs only while the view is at least STARTED; it stops when the view
        // drops below that and restarts from scratch when it returns.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are handled only while the view is visible.
                viewModel.events.collect(::handleEvent)
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(ranksAdapter::submitRankings)
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingsLoadingFlow.collect(::onLoadingStateChanged)
            }
        }
    }
    private fun onLoadingStateChanged(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is Screenshot -> {
                // API 33 and later take the screenshot without asking for storage access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    takeScreenshot()
                } else {
                    // Older versions need the storage permission before the screenshot is taken.
                    permissions.apply {
                        permissions = externalStoragePermissions.permissions
                        onGranted = {
                            takeScreenshot()
                        }
                        onRejected = {
                            m_2.Y(binding.rootView, resources.context.getString(R.string.read_external_permission_rejected))
                        }
                        onDenied = {
                            m_2.Y(binding.rootView, resources.context.getString(R.string.read_external_permission_denied))
                        }
                    }.request()
                }
            }

            is ShowMessage -> m_2.Y(binding.rootView, event.info)
            is ShareScreenShot -> f_2.s(this, event.body, event.uri)
            is NavigateToUserProfile -> {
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

    private fun takeScreenshot() {
        // The header is looked up in the activity's hierarchy, not this fragment's binding;
        // requireViewById throws if it is absent.
        val header: View = requireActivity().requireViewById(R.id.rankHeaderView)
        val thumbnail = m_2.i(header as ConstraintLayout)
        viewModel.createScreenShot(thumbnail)
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, not the view, so the RecyclerView is
        // detached from it before the superclass tears the view down.
        binding.ranksRecyclerView.adapter = null
        super.onDestroyView()
    }
}
