/*
 * Shows notifications in a recycler view whose adapter comes from an injected supplier. Once the
 * view exists, two coroutines pass the view model's load state to that supplier and its events to
 * an injected pager adapter, along with this fragment and a fixed index of zero. Both stop while
 * the view is below STARTED and resume when it returns.
 */
package co.braterix.presentation.main.home.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RecyclerBinding2
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AdapterSupplier
import app.navigation.NotificationsPagerAdapter

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<RecyclerBinding2>() {

    @Inject
    lateinit var adapterSupplier: AdapterSupplier

    @Inject
    lateinit var notificationsPagerAdapter: NotificationsPagerAdapter

    private val viewModel by viewModels<NotificationsViewModel>()

    override fun onBindingCreated(binding: RecyclerBinding2) {
    }

    override val layoutId: Int = R.layout.fragment_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapterSupplier.adapter
        }
        lifecycleScope.launch {
            // Cancels collection each time the view lifecycle drops below STARTED and restarts it
            // on return, so no state reaches the supplier while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    adapterSupplier.onLoadStateChanged(it)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    notificationsPagerAdapter.onEvent(this@NotificationsFragment, it, defaultIndex)
                }
            }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Unhooking the adapter frees it from the recycler view before the view is destroyed.
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    private companion object {

        const val defaultIndex = 0
    }
}
