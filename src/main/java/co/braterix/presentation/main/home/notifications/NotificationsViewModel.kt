/*
 * Turns the stream of stored notifications into screen state and turns notification clicks into
 * one-shot navigation events. Each list from dataProvider is wrapped in NotificationsParams with
 * onNotificationClicked as its click callback. stateFactory then builds the state, and stateIn
 * holds the latest value. A click first marks the notification as clicked on the io dispatcher. It
 * then chooses a navigation target from the notification type and sends it through a channel that
 * the screen collects as events.
 */
package co.braterix.presentation.main.home.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.account.usecase.AccountUseCase
import co.braterix.presentation.main.home.notifications.item.ClickNotification
import co.braterix.push.notification.NotificationType
import deeplink.DeepLinkResolver
import app.di.DataProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.NavigateToGameInit
import app.navigation.NavigateToGameResult
import app.navigation.NavigateToInvitations
import app.navigation.NavigateToProfile
import app.navigation.NavigationTarget
import app.navigation.NotificationsParams
import app.navigation.NotificationsState
import app.navigation.NotificationItemsProvider
import co.braterix.push.domain.model.QHNotification
import app.notification.NotificationDeepLink
import app.notification.NotificationItem

class NotificationsViewModel(
    dataProvider: DataProvider,
    private val dispatcher: DispatcherProvider,
    private val extract: DeepLinkResolver,
    private val useCase: AccountUseCase,
    stateFactory: NotificationItemsProvider
) : ViewModel() {

    private fun toParams(list: List<QHNotification>) = NotificationsParams(list, ::onNotificationClicked)

    val state: StateFlow<NotificationsState> = dataProvider.observeAll()
        .map {
            // A null list becomes an empty one, so the factory always receives a list; the cast
            // does not check element types.
            @Suppress("UNCHECKED_CAST")
            toParams(it as List<QHNotification>? ?: emptyList())
        }
        .map { stateFactory.create(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NotificationsState(emptyList(), false, emptyList(), ClickNotification())
        )

    /**
     * The default rendezvous channel hands each event to a single collector and suspends the
     * sender until it is received.
     */
    private val _events = Channel<NavigationTarget>()
    val events = _events.receiveAsFlow()
    /**
     * Launching lets callers stay non-suspending while the send waits for a collector.
     */
    private fun send(target: NavigationTarget) {
        viewModelScope.launch {
            _events.send(target)
        }
    }

    fun onNotificationClicked(deepLink: NotificationDeepLink) {
        viewModelScope.launch {
            // This finishes before the target is chosen, so the clicked mark is stored before
            // navigation is requested.
            withContext(dispatcher.io) {
                useCase.markNotificationAsClicked(deepLink.id)
            }

            // Types not listed are only marked as clicked and produce no navigation.
            when (deepLink.type) {
                NotificationType.CHALLENGE -> {
                    // The id for the target is taken from the deep link by DeepLinkResolver, using
                    // the same type that selected this branch.
                    send(NavigateToGameInit(DeepLinkResolver.lastSegmentExcluding(deepLink.deepLink, NotificationType.CHALLENGE)))
                }
                NotificationType.GAME_SUMMARY -> {
                    send(NavigateToGameResult(DeepLinkResolver.lastSegmentExcluding(deepLink.deepLink, NotificationType.GAME_SUMMARY)))
                }
                NotificationType.INVITATION -> {
                    // The invitations screen needs no id, so the deep link is not read.
                    send(NavigateToInvitations.INSTANCE)
                }
                NotificationType.INVITATION_ACCEPTED -> {
                    send(NavigateToProfile(DeepLinkResolver.lastSegmentExcluding(deepLink.deepLink, NotificationType.INVITATION_ACCEPTED)))
                }
                else -> Unit
            }
        }
    }
}
