/*
 * Drives the main screen: a splash flag and the repository's avatar URL are merged into a
 * StateFlow of MainState, while navigation events go out through a channel. onCreate hides the
 * splash after a delay, and onStart subscribes again to account presence and unauthorized events,
 * which lead to ShowConsents or, after logout, NavigateToAuth. All coroutines run in
 * viewModelScope, so they end when the ViewModel is cleared.
 */
package co.braterix.presentation.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.events2.EventChannelHolder
import app.main.MainState
import app.main.NavigateToAuth
import app.main.NavigationEvent
import app.main.ShowConsents
import app.social.LogoutContext

import co.braterix.account.usecase.AccountUseCase
import co.braterix.authentication.domain.usecase.LogoutUser

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dispatchers.DispatcherProvider

import usecases.ProfileRepository

/**
 * ViewModel of the main screen.
 *
 * Combines the avatar URL with the splash visibility into [MainState] and emits navigation events.
 */
class MainViewModel(
  listener: ProfileRepository,
  val dispatchers: DispatcherProvider,
  val accountUseCase: AccountUseCase,
  val logoutUseCase: LogoutUser,
  val notificationUseCase: AccountUseCase,
  val unauthorized: EventChannelHolder,
) : ViewModel(), DefaultLifecycleObserver {

  val splashVisible = MutableStateFlow(value = true)
  /**
   * Collection starts eagerly at construction; until both sources have emitted, subscribers see
   * the initial value with the splash visible.
   */
  val state = combine(
    flow = listener.observeAvatarUrl(),
    flow2 = splashVisible
    ,
  ) { avatar, loading ->
    MainState(avatarUrl = avatar, isSplashVisible = loading)
  }.stateIn(viewModelScope, SharingStarted.Eagerly, MainState(avatarUrl = "", isSplashVisible = true))

  val logoutContext = LogoutContext(1)

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)

    // Hides the splash 1500 ms after onCreate; if the scope is cleared first, the delay is
    // cancelled and the flag stays true.
    viewModelScope.launch {
      withContext(dispatchers.main) {
        delay(1500L)
      }
      splashVisible.update { false }
    }
  }

  /**
   * With the default capacity, send suspends until a collector receives, and receiveAsFlow hands
   * each event to just one collector.
   */
  private val eventChannel = Channel<NavigationEvent>()
  val events = eventChannel.receiveAsFlow()

  private var accountPresenceJob: Job? = null
  private var unauthorizedJob: Job? = null

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)

    // Cancelling the earlier jobs keeps a repeated onStart from leaving duplicate collectors
    // running.
    accountPresenceJob?.cancel()
    unauthorizedJob?.cancel()
    accountPresenceJob = accountUseCase.accountPresence()
      .onEach { isNonNull ->
        if (isNonNull) {
          // Sent from a separate coroutine so the presence collection does not suspend while
          // nobody receives the event.
          viewModelScope.launch { eventChannel.send(ShowConsents.INSTANCE) }
        }
      }
      .launchIn(viewModelScope)

    unauthorizedJob = unauthorized.events.asSharedFlow()
      .onEach {
        onUnauthorizedOccurred(it)
      }.launchIn(viewModelScope)
  }

  fun markNotificationAsClicked(id: Int) {
    viewModelScope.launch {
      notificationUseCase.markNotificationAsClicked(id)
    }
  }

  /**
   * Unauthorized events are collected here; on such an event the user is logged out
   * and then sent to authentication.
   */
  private fun onUnauthorizedOccurred(isUnauthorized: Boolean) {
    if (isUnauthorized) {
      viewModelScope.launch(logoutContext + dispatchers.io) {
        logoutUseCase.invoke()
        // Starts only after logoutUseCase returns, as a new viewModelScope coroutine outside the
        // io context, so navigation always follows logout.
        viewModelScope.launch {
          eventChannel.send(NavigateToAuth.INSTANCE)
        }
      }
    }
  }

}
