package co.braterix.presentation.main.home.profile.invitations

import adapters.Adapter
import adapters.EventsManager
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import app.navigation3.EventCollector
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentInvitationsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvitationsFragment: FragmentBind<FragmentInvitationsBinding>() {

    companion object {

        const val initialPosition = 0

    }

    @Inject
    lateinit var invitationsAdapter: Adapter
    @Inject
    lateinit var eventsAdapter: EventsManager

    private val viewModel: InvitationsViewModel by viewModels()

    /**
     * The cast relies on getLayoutId inflating fragment_invitations, whose generated binding is
     * FragmentInvitationsBinding.
     */
    override fun onBindingCreated(binding: ViewDataBinding) {

        (binding as FragmentInvitationsBinding).viewModel = viewModel

    }

    override fun getLayoutId() = R.layout.fragment_invitations

    override fun onDestroyView() {

        // The injected adapter can outlive this view, so it is detached here to keep it from
        // holding on to the destroyed RecyclerView.
        binding.recyclerView.adapter = null

        super.onDestroyView()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            /* view = */ view,
            /* savedInstanceState = */ savedInstanceState
        )

        lifecycle.addObserver(viewModel)

        binding.recyclerView.adapter = invitationsAdapter.adapter

        // Listen to view model events and state while the view is started.

        lifecycleScope.launch {

            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so events only reach a visible view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.events.collect(
                    EventCollector(this@InvitationsFragment, 20)
                )

            }

        }

        lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                viewModel.state.collect(EventCollector(invitationsAdapter, 21))

            }

        }

    }

}
