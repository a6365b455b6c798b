/*
 * Holds the reset-password form state and runs the reset request. Writes go to mutableState, while
 * observers read uiState, where every state first passes through the interceptor. On submit it
 * emits a loading event, shows progress, sends the current email to the API, then hides progress,
 * clears the email and emits a success message through dispatch.
 */
package co.braterix.presentation.main.auth.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import app.action.ProcessLoading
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
    val errorFactory: ResetPasswordResources,
    interceptor: ResetPasswordInterceptor,
    private val authRepository: NetworkConfig,
    private val resources: ResetPasswordStrings
) : ViewModel(){

    /**
     * A default channel is rendezvous: each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    val mutableState: MutableStateFlow<ResetPasswordState> =
        MutableStateFlow(ResetPasswordState("", false, false))

    /**
     * Eagerly starts collecting in viewModelScope at once, so value holds the intercepted state
     * even with no subscribers.
     */
    val uiState: StateFlow<ResetPasswordState> = mutableState
        .map { interceptor.intercept(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ResetPasswordState("", false, false))

    private val exceptionHandler = ViewModelExceptionHandler(this)

    fun submitResetRequest() {
        dispatch(ProcessLoading)
        // If a step throws, the rest of this block is skipped and the exception goes to
        // exceptionHandler, so the email is kept and no success message is sent.
        viewModelScope.launch(
            exceptionHandler
                    + dispatcher.io
        ) {
            mutableState.update { it.copy(
                progressVisible = true
            ) }
            val email = uiState.value.email
            val request = ResetPasswordRequest(
                email = email
            )
            authRepository.network.api.resetPassword(request)
            mutableState.update { it.copy(
                progressVisible = false
            ) }
            mutableState.update { it.copy(
                email = ""
            ) }
            val message = resources.context.getString(R.string.reset_password_form_success_message)
            dispatch(
                ShowMessage(
                    message = message
                )
            )
        }
    }

    /**
     * Each event gets its own coroutine so callers never suspend; the returned Job completes once
     * a collector has received the event.
     */
    fun dispatch(event: NavigationEvent): Job = viewModelScope.launch {
        eventChannel.send(event)
    }
}
