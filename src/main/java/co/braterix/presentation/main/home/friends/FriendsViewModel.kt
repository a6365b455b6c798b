/*
 * Builds the friends screen state and turns user actions into one-off navigation events. The user
 * list observed from the data provider and the loading flag are combined into list parameters
 * whose callbacks point back here, and the factory turns those parameters into a FriendsState. The
 * screen mode and category are read from the saved state handle on each use. Downloads and
 * removals run on the IO dispatcher, and their results reach the screen through the observed list
 * or the event channel.
 */
package co.braterix.presentation.main.home.friends

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.common.ui.placeholder.ClickPlaceholderHook
import co.braterix.presentation.main.common.user.item.click.RemoveFromFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.home.friends.item.click.SearchFriendsClickHook
import co.braterix.user.domain.usecase.friend.DownloadFriends
import co.braterix.user.domain.usecase.friend.RemoveFromFriends
import app.di.DataProvider
import app.friends.ContextHolder
import app.friends.FriendsFactories
import app.friends.FriendsListParams
import app.friends.FriendsResourceHolder
import app.friends.FriendsState
import app.friends.NavigateToGameInit
import app.friends.NavigateToInvitations
import app.friends.NavigateToRemoveConfirmation
import app.friends.NavigateToSearchFriends
import app.friends.NavigateToUserProfile
import app.friends2.RemoveFriendHolder
import co.braterix.user.domain.model.User
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.action.NavigationEvent
import app.action.ShowMessage
import app.pagination.PaginationState

class FriendsViewModel(
    dataProvider: DataProvider,
    private val friendsUseCase: DownloadFriends,
    private val dispatcher: DispatcherProvider,
    val errorFactory: FriendsResourceHolder,
    private val handle: SavedStateHandle,
    private val friendRemover: RemoveFromFriends,
    private val resources: ContextHolder,
    stateFactory: FriendsFactories,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set by downloadUserFriends, this flag drives showPaginationLoader. The name loading refers
     * to the same mutable object, so a write through either name reaches the state.
     */
    val loadingState = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> = loadingState

    /**
     * Because loading already holds a value, combine first emits when the provider emits. Until
     * then, observers see the empty initial state below, since Eagerly sharing starts at
     * construction.
     */
    val state = combine(
        dataProvider.observeAll().map {
            // This cast checks only that the value is a List. Elements of another type fail later,
            // where they are used as User.
            @Suppress("UNCHECKED_CAST")
            it as List<User>
        },
        loading,
        ::toParams,
    ).map { stateFactory.create(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            FriendsState(
                placeholderItem = emptyList(),
                searchFriendsBoxItem = emptyList(),
                isSearchBoxVisible = false,
                showPlaceholder = false,
                showInvitationsMenu = false,
                isHomeFriendToolbarVisible = false,
                friendItems = emptyList(),
                paginationState = PaginationState(
                    paginationLoaderItem = emptyList(),
                    showPaginationLoader = false,
                ),
                addToFriendsHook = ClickPlaceholderHook(),
                removeFromFriendsHook = RemoveFromFriendsClickHook(),
                searchFriendsHook = SearchFriendsClickHook(),
                userHook = UserClickHook(),
            ),
        )

    private val exceptionHandler = ViewModelExceptionHandler(this)
    /**
     * A default Channel has no buffer, so each send waits for the screen to collect it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * This throws IllegalStateException when the handle lacks friendsType. toParams calls it on
     * every combined emission.
     */
    private fun getFriendsType() = checkNotNull(handle.get<FriendsType>("friendsType"))

    /**
     * Method references let the items built by the factory call back into this view model.
     */
    private fun toParams(friends: List<User>, isLoading: Boolean) = FriendsListParams(
        users = friends,
        friendsType = getFriendsType(),
        showPaginationLoader = isLoading,
        onAddToFriendsClicked = ::openInvitations,
        onRemoveFromFriendsClicked = ::openConfirmationPopup,
        onSearchFriendsClicked = ::openSearchFriends,
        onUserClicked = ::onUserClicked,
    )

    internal fun openInvitations() {
        send(NavigateToInvitations(getFriendsType()))
    }

    internal fun openConfirmationPopup(holder: RemoveFriendHolder) {
        send(NavigateToRemoveConfirmation(holder))
    }

    internal fun openSearchFriends() {
        send(NavigateToSearchFriends.INSTANCE)
    }

    internal fun onUserClicked(userId: String) {
        when (getFriendsType()) {
            FriendsType.HOME -> send(NavigateToUserProfile(userId))
            // In challenge mode a click on a friend starts a game in the selected category
            FriendsType.CHALLENGE -> {
                // In CHALLENGE mode, categoryId must be present in the handle, or this throws.
                val categoryId = checkNotNull(handle.get<String>("categoryId"))
                send(NavigateToGameInit(categoryId, userId))
            }
        }
    }

    fun send(event: NavigationEvent) {
        // Sending suspends until the event is collected, so it runs in viewModelScope. An unsent
        // event is dropped when that scope is cancelled.
        viewModelScope.launch {
            events.send(event)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Forces a download each time the observing lifecycle reaches STARTED.
        downloadUserFriends(true)
    }

    internal fun downloadUserFriends(force: Boolean) {
        // The loading flag brackets the use case call, and force is passed through unchanged.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            loadingState.update { true }
            friendsUseCase.invoke(force)
            loadingState.update { false }
        }
    }

    fun removeUserFromFriends(holder: RemoveFriendHolder) {
        // The confirmation message is sent only after the removal call returns normally. The
        // holder supplies both the id and the username shown in the message.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            val id: String = holder.id
            friendRemover.invoke(id)
            val message = resources.context.getString(R.string.friend_removed_message, holder.username)
            send(ShowMessage(message))
        }
    }
}
