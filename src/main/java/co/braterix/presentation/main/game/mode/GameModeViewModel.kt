/*
 * Holds the game-mode screen's state. It exposes the profile avatar URL as a StateFlow that starts
 * empty, and a channel of navigation events for the fragment to collect. The category id is read
 * from the saved navigation arguments on every access.
 */
package co.braterix.presentation.main.game.mode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecases.ProfileRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mode.GameModeFragmentArgs
import app.action.NavigationEvent

class GameModeViewModel(
    profileRepository: ProfileRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * WhileSubscribed() with no timeout stops the upstream as soon as the last collector leaves,
     * and the value falls back to the empty string until the first URL arrives.
     */
    val uiState = profileRepository.observeAvatarUrl().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    /**
     * Rendezvous channel: each send waits until the fragment receives the event, and receiveAsFlow
     * gives each event to one collector only.
     */
    val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    // Reads the required "categoryId" navigation argument
    val categoryId: String
        get() {
            // A missing key and a stored null fail with different messages.
            if (!savedStateHandle.contains("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val categoryId = savedStateHandle.get<String>("categoryId")
                ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
            return GameModeFragmentArgs(categoryId).categoryId
        }

    fun send(value: NavigationEvent) {
        // Launching here lets callers send without suspending while no collector is active.
        viewModelScope.launch {
            events.send(value)
        }
    }
}
