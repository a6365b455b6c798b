/*
 * Drives the invitations screen. It combines the invitations and Facebook friends read from the
 * database with a loading flag into one state, and row clicks come back to it through function
 * references in Params. Network calls (download, accept, decline, invite) run on the IO dispatcher
 * with a shared exception handler. Accept and decline change nothing in the view model itself: the
 * screen sees their effect only when the observed lists emit again. Navigation and messages go
 * through a one-shot event channel. The model must be registered as a lifecycle observer, or
 * onCreate never starts the download.
 */
package co.braterix.presentation.main.home.profile.invitations

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import app.action.ShowMessage
import app.friends2.InviteHolder
import app.invitations.AppContextHolder
import app.invitations.InvitationsDependencies
import app.invitations.InvitationsState
import app.invitations.InvitationsUseCases
import app.invitations.NavigateToUserProfile
import app.invitations.Params
import app.invitations.ResourcesHolder
import app.login.ViewModelExceptionHandler
import co.braterix.R
import co.braterix.presentation.main.common.user.item.click.AcceptInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.DeclineInvitationClickHook
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.user.domain.model.User
import contextholder.ContextHolder
import dispatchers.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Pending invitations and Facebook friends to invite. Both lists are downloaded when the screen is
 * created and observed from the database.
 */
class InvitationsViewModel(
    val config: ContextHolder,
    private val dispatcher: DispatcherProvider,
    val errorFactory: ResourcesHolder,
    val resources: AppContextHolder,
    stateFactory: InvitationsDependencies,
    private val useCases: InvitationsUseCases,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set to true while onCreate's downloads run. It feeds the isLoading part of every emitted
     * state.
     */
    private val loading = MutableStateFlow(false)

    /**
     * Eagerly collected from construction; until both lists have emitted, collectors see the
     * empty state.
     */
    val state: StateFlow<InvitationsState> = combine(
        useCases.observeInvitations.observeAll(),
        useCases.observeFacebookFriends.observeAll(),
        loading
    ) { invitations, friends, isLoading ->
        @Suppress("UNCHECKED_CAST")
        Params(
            invitations as List<User>,
            friends as List<User>,
            ::acceptInvitation,
            ::declineInvitation,
            ::openUserProfile,
            ::inviteToFriends,
            isLoading
        )
    }.map { stateFactory.create(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            InvitationsState(
                listOf(), false, listOf(), listOf(), false, listOf(), false, listOf(), listOf(),
                UserClickHook(), InviteToFriendsClickHook(), AcceptInvitationClickHook(), DeclineInvitationClickHook()
            )
        )

    /**
     * Added to the context of each launched network call, so a failure in that call goes to this
     * handler.
     */
    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Rendezvous channel: each event reaches one collector once.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    fun send(event: NavigationEvent) {
        // send on a rendezvous channel suspends until a collector takes the event. Launching it
        // keeps callers from blocking, and an event waits here while no screen is collecting.
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun hideLoading() {
        loading.update { false }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            loading.update { true }
            // The downloads run one after the other. If the first throws, the second is skipped
            // and the exception goes to the handler.
            useCases.downloadInvitations()
            useCases.downloadFacebookUsers()
            hideLoading()
        }
    }

    /**
     * Reached through the reference stored in Params, when the accept action of a row is clicked.
     */
    internal fun acceptInvitation(invitationId: String) {
        viewModelScope.launch(exceptionHandler + dispatcher.io) { useCases.acceptInvitation(invitationId) }
    }

    internal fun declineInvitation(invitationId: String) {
        viewModelScope.launch(exceptionHandler + dispatcher.io) { useCases.declineInvitation(invitationId) }
    }

    /**
     * Only navigates: nothing is downloaded, and the event goes straight to the screen.
     */
    internal fun openUserProfile(userId: String) {
        send(NavigateToUserProfile(userId))
    }

    /**
     * The message is sent only after the invitation went out.
     */
    internal fun inviteToFriends(holder: InviteHolder) {
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            useCases.inviteToFriends(holder.userId)
            // getString puts the username into the template. send launches its own coroutine, so
            // this one ends without waiting for the screen to collect.
            send(ShowMessage(resources.context.getString(R.string.friend_invitation_sent, holder.username)))
        }
    }
}
