/*
 * Queues navigation events from callers and hands them to the screen one at a time as a flow.
 */
package co.braterix.presentation.main.auth.login.indirect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginIndirectViewModel : ViewModel() {

    /**
     * Unbuffered, so a send suspends until a collector takes the event.
     */
    private val eventChannel = Channel<NavigationEvent>()

    /**
     * Launched so callers need not suspend; pending sends are cancelled when the view model is
     * cleared.
     */
    fun send(event: NavigationEvent) = viewModelScope.launch {
        eventChannel.send(event)
    }

    val eventFlow = eventChannel.receiveAsFlow()
}
