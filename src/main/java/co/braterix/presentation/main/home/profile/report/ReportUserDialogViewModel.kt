/*
 * Runs a dialog that reports a user: reportUser emits Reporting, reads the userId argument from
 * the saved state and the typed reason from the UI state, and calls the user API. On success it
 * restores the button flags and emits Reported and then a localized confirmation message. Events
 * pass through a channel exposed with receiveAsFlow, so each event reaches only one collector.
 */
package co.braterix.presentation.main.home.profile.report

import app.action.NavigationEvent
import app.action.Reported
import app.action.Reporting
import api.UserApi
import app.action.ShowMessage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.user.network.dto.ReportUserRequest
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import networkerror.ErrorFactory
import networkerror.NetworkContextHolder
import report.ReportUserState

class ReportUserDialogViewModel(
    private val dispatcher: DispatcherProvider,
    val errorFactory: ErrorFactory,
    private val handle: SavedStateHandle,
    private val reportRepository: UserApi,
    private val resources: NetworkContextHolder,
): ViewModel() {

    /**
     * Public and mutable so outside code can write into the state; uiState exposes the same object
     * as read-only.
     */
    val mutableUiState = MutableStateFlow(ReportUserState("", true, false))

    val uiState: StateFlow<ReportUserState> = mutableUiState

    private val exceptionHandler = ViewModelExceptionHandler(this)

    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    fun reportUser() {
        send(Reporting)
        viewModelScope.launch(exceptionHandler + dispatcher.main) {
            // While the request runs, the main button is disabled and cancel is enabled; the
            // update after the call reverses both.
            mutableUiState.update { it.copy(buttonEnabled = false, cancelEnabled = true) }
            // A missing key and a null value are checked separately, and each throws to
            // exceptionHandler with the flags left as set above.
            if (!handle.contains("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId: String = handle.get<String>("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
            // The reason is the text typed into the dialog, as the binding wrote it into the state.
            val reason = uiState.value.input
            // If this call throws, the lines below are skipped, so the progress stays shown and
            // Reported is never sent. The exception goes to exceptionHandler.
            reportRepository.reportUser(userId, ReportUserRequest(reason))
            mutableUiState.update { it.copy(buttonEnabled = true, cancelEnabled = false) }
            send(Reported)
            send(ShowMessage(resources.context.getString(R.string.profile_report_sent)))
        }
    }

    /**
     * Each event is sent from its own coroutine, so the caller is not suspended while the
     * rendezvous channel waits for a collector.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
