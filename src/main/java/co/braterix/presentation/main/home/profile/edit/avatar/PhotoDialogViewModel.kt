package co.braterix.presentation.main.home.profile.edit.avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.action.NavigationEvent

/**
 * The channel has no buffer and does not replay, so each event reaches a single collector only
 * once.
 */
class PhotoDialogViewModel : ViewModel() {

    /**
     * A channel that carries events to the fragment.
     */
    private val eventChannel = Channel<NavigationEvent>()

    /**
     * The events sent through [eventChannel].
     */
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Sends the specified [event] to the fragment, for handling.
     */
    fun sendEvent(event: NavigationEvent) {
        // Launching keeps the caller from suspending until a collector receives. Pending sends are
        // cancelled with the view model, and their events are dropped.
        viewModelScope.launch { eventChannel.send(event) }
    }

}
