/*
 * Shows a list of invitations and reacts to one-off events from its view model by opening another
 * user's profile, showing a snackbar or starting a share chooser. The view model is registered as
 * a lifecycle observer, and its state flow feeds the injected adapter supplier whenever the view
 * is at least started. The RecyclerView's adapter is attached when the view is created and cleared
 * before it is destroyed.
 */
package co.braterix.presentation.main.home.profile.invitations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import app.action.NavigateToShare
import app.action.ShowMessage
import app.databinding2.InvitationsBinding
import app.invitations.ActionInvitationsToOtherProfile
import app.invitations.AdapterSupplier
import app.invitations.InvitationsNavigator
import app.invitations.NavigateToUserProfile
import co.braterix.presentation.main.home.profile.ProfileType
import ui.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvitationsFragment: Hilt_InvitationsFragment<InvitationsBinding>() {

    companion object {

        const val initialPosition = 0

    }

    @Inject
    lateinit var invitationsAdapter: AdapterSupplier
    @Inject
    lateinit var eventsAdapter: InvitationsNavigator

    private val viewModel: InvitationsViewModel by viewModels()

    override fun onBindingCreated(binding: InvitationsBinding) {

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

    }

    override val layoutId = R.layout.fragment_invitations

    override fun onDestroyView() {

        // The injected supplier is a fragment field, so it outlives this view; detaching its
        // adapter here lets the old RecyclerView be released.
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

        // Observes the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(viewModel)

        binding.recyclerView.adapter = invitationsAdapter.adapter

        // Listen to view model events and state while the view is started.

        lifecycleScope.launch {

            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no snackbar or navigation is attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.events.collect { event ->
                    when (event) {
                        is NavigateToUserProfile -> eventsAdapter.navigateIfActionExists(
                            ActionInvitationsToOtherProfile(ProfileType.OTHER, event.id)
                        )
                        is ShowMessage -> binding.root.showSnackbar(event.message)
                        is NavigateToShare -> startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, event.body),
                                event.title
                            )
                        )
                    }
                }

            }

        }

        lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                // Each emitted state is submitted to the same adapter that was attached above.
                viewModel.state.collect { invitationsAdapter.submit(it) }

            }

        }

    }

}
