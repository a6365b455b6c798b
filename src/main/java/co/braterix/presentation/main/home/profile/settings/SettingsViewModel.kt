/*
 * Holds the settings screen's state and its one-shot events. State is rebuilt by stateFactory
 * whenever the user, the sounds flag or the logging-out flag changes. Events go through a channel
 * whose flow the fragment collects with SettingsEventCollector. Logout takes two steps: a
 * confirmation dialog calls onLogoutConfirmed, which runs the use case and then sends
 * LogoutConfirmed back as an event.
 */
package co.braterix.presentation.main.home.profile.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdLoadListener
import app.action.NavigationEvent as Event
import app.nav.settings.ConfigHolder
import app.nav.settings.ResourceHolder
import usecases.ProfileRepository
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import co.braterix.authentication.domain.usecase.LogoutUser
import app.nav.settings.SettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    dataProvider: ProfileRepository,
    listener: ProfileRepository,
    private val dispatcher: DispatcherProvider,
    val errorFactory: ResourceHolder,
    private val logoutUseCase: LogoutUser,
    private val stateFactory: ConfigHolder,
    private val soundPreferences: AdLoadListener
) : ViewModel() {

    /**
     * Public and mutable; onLogoutConfirmed toggles it, and combine feeds every change into state.
     */
    val loggingOut = MutableStateFlow(false)
    /**
     * Eagerly starts collecting as soon as the view model is built, so state is live before any
     * observer. Until all three sources have emitted once, combine produces nothing and readers
     * see the fixed initial SettingsState.
     */
    val state: StateFlow<SettingsState> =
        combine(dataProvider.observeUser(), listener.observeSoundsEnabled(), loggingOut) { user, soundEnabled, logging ->
            stateFactory.create(user, soundEnabled, logging)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState("", false, true, false))

    private val exceptionHandler = ViewModelExceptionHandler(this)
    /**
     * A rendezvous channel with no buffer: send suspends until a collector receives. receiveAsFlow
     * hands each event to just one collector, and no event is replayed to later observers.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun onSoundsEnabledChanged(enabled: Boolean) {
        // Runs on dispatcher.io rather than the viewModelScope default.
        viewModelScope.launch(dispatcher.io) {
            soundPreferences.setSoundsEnabled(enabled)
        }
    }

    fun send(event: Event) {
        // Launched so callers never suspend while no collector is active; pending sends wait in
        // viewModelScope and are cancelled with it.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun onLogoutConfirmed() {
        viewModelScope.launch(exceptionHandler) {
            // Set before the use case so the state shows logging out for its whole run. If
            // logoutUseCase throws, the state is reset and no event is sent.
            loggingOut.update { true }
            logoutUseCase.invoke()
            loggingOut.update { false }
            send(LogoutConfirmed)
        }
    }
}
