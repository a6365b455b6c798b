package co.braterix.presentation.main.auth.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import action.ProcessLoading
import app.action.ShowMessage
import app.login.ViewModelExceptionHandler
import app.social.NetworkConfig
import co.braterix.R
import co.braterix.authentication.network.password.ResetPasswordRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resetpassword.ResetPasswordInterceptor
import resetpassword.ResetPasswordResources
import resetpassword.ResetPasswordState
import resetpassword.ResetPasswordStrings
import dispatchers.DispatcherProvider

class ResetPasswordViewModel(
    private val dispatcher: DispatcherProvider,
    private val errorFactory: ResetPasswordResources,
    interceptor: ResetPasswordInterceptor,
    private val authRepository: NetworkConfig,
    private val resources: ResetPasswordStrings
) : ViewModel(){

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, so no event is
     * dropped or replayed.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    private val _uiState: MutableStateFlow<ResetPasswordState> =
        MutableStateFlow(ResetPasswordState("", false, false))

    /**
     * Eagerly keeps the intercepted state current even with no collectors; the empty, not-loading
     * state is the value until the first mapping.
     */
    val uiState: StateFlow<ResetPasswordState> = _uiState
        .map { interceptor.intercept(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ResetPasswordState("", false, false))

    private val exceptionHandler = ViewModelExceptionHandler(this)

    fun sendResetPasswordRequest() {
        send(ProcessLoading)
        viewModelScope.launch(
            exceptionHandler
                    + dispatcher.io
        ) {
            _uiState.update { it.copy(
                isLoading = true
            ) }
            // The email comes from the intercepted state, not the raw one.
            val email = uiState.value.email
            val request = ResetPasswordRequest(
                email = email
            )
            // If this throws, the steps below are skipped and the exception goes to
            // exceptionHandler, so no success message is sent.
            authRepository.network.api.resetPassword(request)
            _uiState.update { it.copy(
                isLoading = false
            ) }
            _uiState.update { it.copy(
                email = ""
            ) }
            val message = resources.resources.getString(R.string.reset_password_form_success_message)
            send(
                ShowMessage(
                    message = message
                )
            )
        }
    }

    /**
     * Launched so callers never suspend; each event waits in its own coroutine.
     */
    fun send(event: NavigationEvent): Job = viewModelScope.launch {
        eventChannel.send(event)
    }
}
