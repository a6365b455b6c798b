package co.braterix.presentation.main.home.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.RecyclerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NotificationsAdapterSupplier
import app.navigation.NotificationsPagerAdapter

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<RecyclerBinding>() {

    @Inject
    lateinit var notificationsAdapter: NotificationsAdapterSupplier

    @Inject
    lateinit var helper: NotificationsPagerAdapter

    private val viewModel by viewModels<NotificationsViewModel>()

    override fun onBindingCreated(binding: RecyclerBinding) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = notificationsAdapter.combinedAdapter
        }
        lifecycleScope.launch {
            // Collects only while the view is at least STARTED, restarting on each return, and
            // stops when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    notificationsAdapter.onLoadStateChanged(it)
                }
            }
        }
        // Separate coroutine: collect never returns, so this flow cannot share a launch with the
        // state flow.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    helper.onEvent(this@NotificationsFragment, it, defaultIndex)
                }
            }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Clear the adapter so it drops its reference to this RecyclerView; the injected
            // adapter can outlive the destroyed view.
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    private companion object {

        const val defaultIndex = 0
    }
}
