package co.braterix.presentation.main.home.profile.report

import app.action.NavigationEvent
import action.Reported
import action.Reporting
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import networkerror.ErrorFactory
import networkerror.GameInitResourceProvider
import networkerror.NetworkContextHolder
import networkerror.ReportUserState
import repository.ReportRepository

class ReportUserDialogViewModel(
    private val dispatcher: DispatcherProvider,
    val errorFactory: ErrorFactory,
    private val handle: SavedStateHandle,
    interceptor: GameInitResourceProvider,
    private val reportRepository: ReportRepository,
    private val resources: NetworkContextHolder,
): ViewModel() {

    private val uiState = MutableStateFlow(ReportUserState("", false, false))

    /**
     * Sharing starts with the first collector and then runs until viewModelScope is cancelled.
     * Every state passes through interceptor.intercept first.
     */
    val uiStateFlow = uiState.map { interceptor.intercept(it) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ReportUserState("", false, false)
    )

    private val exceptionHandler = ViewModelExceptionHandler(this)

    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    fun reportUser() {
        send(Reporting)
        viewModelScope.launch(exceptionHandler + dispatcher.main) {
            uiState.update { it.copy(isLoading = true) }
            // A missing key and a stored null value fail with different messages.
            if (!handle.contains("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId: String = handle.get<String>("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
            // The reason is read from the intercepted uiStateFlow, not uiState. Because
            // uiStateFlow starts lazily, before anything collects it this is the initial empty
            // reason.
            val reason = uiStateFlow.value.reason
            // If this call throws, the lines below are skipped, so isLoading stays true and
            // Reported is never sent. The exception goes to exceptionHandler.
            reportRepository.api.reportUser(userId, ReportUserRequest(reason))
            uiState.update { it.copy(isLoading = false) }
            send(Reported)
            send(ShowMessage(resources.context.getString(R.string.profile_report_sent)))
        }
    }

    /**
     * Each event gets its own coroutine because sending on the unbuffered channel suspends until
     * events is collected.
     */
    private fun send(event: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
