/*
 * Keeps the API and websocket URLs edited in the debug dialog, starting from the account's current
 * server URLs. On save it stores them and emits two navigation events. onSaveClicked reads state,
 * which mirrors uiState, and the events leave through a channel that the fragment collects.
 */
package co.braterix.presentation.main.auth.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.account.usecase.AccountUseCase
import co.braterix.debug.domain.usecase.SaveDebugUrls
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation3.DebugUrlsState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Log2
import urls.ServerUrls
import app.action.NavigationEvent

@HiltViewModel
class DebugUrlsDialogViewModel @Inject constructor(
    val accountUseCase: AccountUseCase,
    private val debugUrlsUseCase: SaveDebugUrls,
) : ViewModel() {
    /**
     * Starts from the saved URLs, the same ones the binding puts in the two fields, so a field the
     * user leaves untouched is saved unchanged.
     */
    val uiState = MutableStateFlow(accountUseCase.serverUrls().let { DebugUrlsState(it.apiUrl, it.websocketUrl, false) })

    /**
     * Filled from uiState by a collector started at construction; it holds the empty pair until
     * that collector delivers.
     */
    val state = uiState.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = DebugUrlsState("", "", false)
    )

    /**
     * Rendezvous channel: each send waits for the fragment to receive it, and each event reaches
     * only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    fun onSaveClicked() {
        viewModelScope.launch {
            val urls = ServerUrls(
                apiUrl = state.value.serverUrl,
                websocketUrl = state.value.websocketUrl
            )
            // Storing first means both events go out only after the save call returns.
            debugUrlsUseCase(urls)
            Log2.log("Debug urls: $urls")
            eventChannel.send(NavigationEvent.DebugUrlsDialogSave)
            eventChannel.send(NavigationEvent.PInfoDialogAccept)
        }
    }
}
