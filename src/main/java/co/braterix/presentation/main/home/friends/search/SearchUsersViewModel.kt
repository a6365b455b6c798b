/*
 * Drives a user search screen. Typed text goes into a phrase flow. Once onCreate has run, each new
 * phrase cancels the previous results job, starts a download for phrases of three or more
 * characters, and then mirrors the data provider's user list into results. The results and the
 * loading flag are combined into one screen state through the factory, and that state's callbacks
 * call back into this class. One-off navigation and message events go through a channel.
 */
package co.braterix.presentation.main.home.friends.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.common.ui.search.SearchState
import app.friends2.InviteHolder
import app.search.di.Params
import co.braterix.user.domain.model.User
import searchusers.ContextHolder
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.user.domain.usecase.friend.search.DownloadSearchUsers
import co.braterix.user.domain.usecase.invitation.InviteToFriends
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import app.action.HideKeyboard
import app.action.NavigationEvent
import app.action.ShowMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.pagination.PaginationState
import app.di.DataProvider
import app.search.di.NavigateToUserProfile
import app.search.di.SearchUsersFactory
import app.search.di.SearchUsersResources
import app.search.di.SearchUsersState

/**
 * Must be added as a lifecycle observer, because phrases are only processed after onCreate starts
 * collecting them.
 */
class SearchUsersViewModel(
    private val dispatcher: DispatcherProvider,
    private val searchUsersUseCase: DownloadSearchUsers,
    val errorFactory: SearchUsersResources,
    private val inviteUserUseCase: InviteToFriends,
    private val resources: ContextHolder,
    private val navigator: DataProvider,
    stateFactory: SearchUsersFactory,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Written only by manageResults. It holds the provider's list while the phrase has three or
     * more characters, and an empty list otherwise.
     */
    internal val results = MutableStateFlow<List<User>>(emptyList())
    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState
    private val phraseFlow = MutableStateFlow("")
    val inputPhrase: StateFlow<String> = phraseFlow

    /**
     * Holds the empty default state until the first subscriber arrives, because of
     * SharingStarted.Lazily. After that, any change to results or isLoading rebuilds the whole
     * state through toParams and the factory.
     */
    val state = combine(results, isLoading, ::toParams)
        .map { stateFactory.create(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            SearchUsersState(
                emptyList(),
                false,
                emptyList(),
                PaginationState(emptyList(), false),
                SearchState(),
                InviteToFriendsClickHook(),
                UserClickHook()
            )
        )

    /**
     * Passed to the use case as lastPhrase. It is updated only after the use case returns.
     */
    private var currentPhrase: String = ""

    private val coroutineContext = ViewModelExceptionHandler(this)

    private var resultsJob: Job? = null

    private var phraseJob: Job? = null

    private val events = Channel<NavigationEvent>()
    /**
     * Each event reaches one collector only.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Launches its own coroutine in viewModelScope. For example, "ab" returns at once and leaves
     * loading untouched. "abc" sets loading to true, calls the use case, sets loading back to
     * false, and then records "abc" as currentPhrase.
     */
    internal fun downloadResults(phrase: String, newSearch: Boolean) {
        viewModelScope.launch(coroutineContext + dispatcher.io) {
            // Searching starts from three characters
            if (phrase.length < 3)
                return@launch

            loadingState.value = true
            searchUsersUseCase(
                phrase = phrase,
                lastPhrase = currentPhrase,
                refresh = newSearch
            )
            loadingState.value = false
            currentPhrase = phrase
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // StateFlow emits its current value first, so the initial "" runs once and clears results.
        // An equal phrase set again is not re-emitted. A fragment recreated around this view model
        // calls onCreate again, and its collector replaces the old one.
        phraseJob?.cancel()
        phraseJob = phraseFlow
            .onEach(::manageResults)
            .launchIn(viewModelScope)
    }

    private fun manageResults(phrase: String) {
        resultsJob?.cancel()
        resultsJob = viewModelScope.launch(coroutineContext + dispatcher.io) {
            // This returns as soon as the download coroutine is launched, so the branch below
            // starts without waiting for the download to finish.
            downloadResults(phrase = phrase, newSearch = true)
            if (phrase.length >= 3)
                // Collection keeps replacing results on every emission until the next phrase
                // cancels resultsJob.
                navigator.observeAll().collect { users ->
                    @Suppress("UNCHECKED_CAST")
                    results.value = users as List<User>
                }
            else
                results.value = listOf()
        }
    }

    fun send(event: NavigationEvent) {
        // Launched in a coroutine so callers don't suspend while the channel waits for a receiver.
        viewModelScope.launch { events.send(event) }
    }

    internal fun onInputPhraseChanged(phrase: String) {
        phraseFlow.value = phrase
    }

    internal fun hideKeyboardAndClearFocus() {
        send(HideKeyboard)
    }

    internal fun clearInputPhrase() {
        phraseFlow.value = ""
    }

    internal fun openUserProfile(userId: String) {
        send(NavigateToUserProfile(userId))
    }

    internal fun inviteUserToFriends(holder: InviteHolder) {
        viewModelScope.launch(coroutineContext + dispatcher.io) {
            inviteUserUseCase(holder.userId)
            // The message is sent only after the invite call returns, with the username formatted
            // into the invitation-sent string.
            send(ShowMessage(resources.context.getString(R.string.friend_invitation_sent, holder.username)))
        }
    }

    /**
     * Binds the callbacks as member references, so each UI action in the produced state calls back
     * into this view model.
     */
    private fun toParams(
        results: List<User>,
        loading: Boolean
    ) = Params(
        results, loading,
        onSearchTextChanged = ::onInputPhraseChanged,
        onSearchTextSubmitted = ::hideKeyboardAndClearFocus,
        onSearchClosed = ::clearInputPhrase,
        onUserClicked = ::openUserProfile,
        onInviteToFriendsClicked = ::inviteUserToFriends
    )
}
